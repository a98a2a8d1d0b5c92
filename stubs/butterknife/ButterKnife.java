// Stand-in for Butter Knife's ButterKnife: only the bind entry point this app calls.
package butterknife;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ButterKnife {

    /** Runs the target class's generated binder, named {@code <target class>$$ViewBinder}. */
    public static Unbinder bind(Object target, Object source, Finder finder) {
        Class<?> targetClass = target.getClass();
        String name = targetClass.getName() + "$$ViewBinder";
        ViewBinder binder;
        try {
            // Unlike Butter Knife, no cache or superclass fallback.
            binder = (ViewBinder) Class.forName(name, true, targetClass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Unable to create view binder " + name, e);
        }
        return binder.bind(finder, target, source);
    }
}

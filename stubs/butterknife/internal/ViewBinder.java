// Stand-in for Butter Knife's ViewBinder: the interface the generated *$$ViewBinder classes implement.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder {

    Unbinder bind(Finder finder, Object target, Object source);
}

// Stand-in for Butter Knife's Unbinder: a marker type returned by the generated binders.
package butterknife;

public interface Unbinder {
}

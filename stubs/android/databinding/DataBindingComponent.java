/*
 * Stand-in for android.databinding.DataBindingComponent, which the data-binding compiler writes
 * for an app: it carries the app's instance binding adapters. This app's bindings use static
 * adapters only, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}

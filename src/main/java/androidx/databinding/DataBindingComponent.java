package androidx.databinding;

/**
 * The component interface that the Android Gradle plugin generates for data binding; the app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

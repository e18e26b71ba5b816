package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app. No layout binds through an
 * instance adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}

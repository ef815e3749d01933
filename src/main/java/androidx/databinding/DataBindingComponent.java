package androidx.databinding;

/**
 * Generated per app by the data-binding compiler (not in databinding-runtime); empty with no instance
 * binding adapters.
 */
public interface DataBindingComponent {
}

package app.di;

import androidx.lifecycle.ViewModel;

/**
 * A view model without dependencies, registered in the view-model maps of AppComponent and
 * ImageSelectComponent.
 */
public final class BasicViewModel extends ViewModel {
}

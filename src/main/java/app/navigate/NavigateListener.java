package app.navigate;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.tormevan.instabook.model.CategoryModel;
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity;

import app.cartui.CartSyncContinuation;
import app.cartui.CartSyncJob;
import app.cartui.CartViewModel2;
import app.session.AppPreferences;
import app.ui.SelectionListener;
import app.ui.category.CategoryAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener that moves on from a choice. kind 1: the Arabic button of the language screen
 * (first the AppPreferences, second the LanguageSelectActivity) stores "ar" and starts the sync.
 * kind 3: the "see all" button of a category row (first the row's view holder, second the
 * CategoryAdapter) opens that category through the adapter's listener.
 */
public final class NavigateListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public NavigateListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            AppPreferences appManager = (AppPreferences) this.first;
            LanguageSelectActivity activity = (LanguageSelectActivity) this.second;
            // The language is stored before the sync starts, so the sync registers it.
            appManager.setLanguage("ar");
            CartViewModel2 viewModel = activity.getViewModel();
            CartSyncContinuation continuation = new CartSyncContinuation(viewModel, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new CartSyncJob(viewModel, continuation, null));
            return;
        }
        CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) this.first;
        CategoryAdapter adapter = (CategoryAdapter) this.second;
        int position = holder.getAdapterPosition();
        // A row that is no longer bound, or an adapter without a listener, ignores the click.
        if (position == -1 || adapter.listener == null) {
            return;
        }
        CategoryModel category = adapter.categoryModels.get(position);
        adapter.listener.onCategorySelected(category);
    }
}

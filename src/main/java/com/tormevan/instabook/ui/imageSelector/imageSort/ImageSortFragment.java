/*
 * A bottom sheet with two buttons that choose how the photos are sorted: by selection or by date.
 * The static methods take the fragment as an argument and call choose, which closes the sheet and
 * passes the SortType to the host activity.
 */
package com.tormevan.instabook.ui.imageSelector.imageSort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.SortType;
import com.tormevan.instabook.ui.account.AccountClickListener;

import app.observer.ViewClickDispatcher;
import app.session.AppSession;

/**
 * Asks in which order the selected photos go on: the order they were picked in, or by date taken.
 * The answer goes to the host activity, which must implement SortListener.
 */
public final class ImageSortFragment extends BottomSheetDialogFragment {

    /**
     * Receives the order the user chose.
     */
    public interface SortListener {
        void onSortSelected(SortType sortType);
    }

    /**
     * Kept as fields so that setupSort can attach listeners after onCreateView has found the
     * views.
     */
    private MaterialButton btnSortSelection;
    private MaterialButton btnSortDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_sort, container, false);
        TextView tvSortTitle = view.findViewById(R.id.tvSortTitle);
        btnSortSelection = view.findViewById(R.id.btnSortSelection);
        btnSortDate = view.findViewById(R.id.btnSortDate);
        // Without app content the title and the selection button keep the text from the layout.
        // The date button's text is never set here.
        AppContent appContent = AppSession.appContent;
        if (appContent != null) {
            tvSortTitle.setText(appContent.changeOrder.getLocalizedText());
            btnSortSelection.setText(appContent.mySelection.getLocalizedText());
        }
        setupSort();
        return view;
    }

    private void setupSort() {
        btnSortDate.setOnClickListener(new ViewClickDispatcher(14, this));
        btnSortSelection.setOnClickListener(new AccountClickListener(10, this));
    }

    /**
     * By date taken.
     */
    public static void setupSort$lambda$0(ImageSortFragment fragment) {
        fragment.choose(SortType.CHRONOLOGICAL);
    }

    /**
     * In the order of selection.
     */
    public static void onViewClicked(ImageSortFragment fragment) {
        fragment.choose(SortType.SELECTION);
    }

    private void choose(SortType sortType) {
        dismiss();
        // A host that is not a SortListener gets nothing; the sheet still closes and the choice is
        // dropped.
        if (getActivity() instanceof SortListener) {
            ((SortListener) getActivity()).onSortSelected(sortType);
        }
    }
}

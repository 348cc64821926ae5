/*
 * A bottom sheet that lists strings through BottomSheetAdapter. Tapping a row reports its position
 * and text to OnSelect and closes the sheet. The type value picks the source: 1 gives two built-in
 * labels, 2 copies listAdapter, and any other value shows an empty list.
 */
package ir.elsarel.sms.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.BottomSheetAdapter;

import java.util.ArrayList;
import java.util.List;

public class StringListBtm extends BottomSheetDialogFragment {
    BottomSheetAdapter adapter;
    private OnSelect select;
    private int type;
    List<String> list = new ArrayList<>();
    /**
     * Defaults to an empty list and is read only when type is 2.
     */
    List<String> listAdapter = new ArrayList<>();

    /** The system restores a shown sheet through this; the caller's select is gone then (see onCreate). */
    public StringListBtm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after a configuration change has no caller to report to: it closes.
        if (select == null) {
            dismiss();
        }
    }

    public StringListBtm(OnSelect select, int type, List<String> listAdapter) {
        this.select = select;
        this.type = type;
        this.listAdapter = listAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_list, container, false);


        if (type == 1) {
            list.add("اعتباری");
            list.add("دائمی");
        }
        if (type == 2) {
            // The entries are copied into list, so anything the caller adds to its own list after
            // the view is built is not shown.
            list.addAll(listAdapter);
        }

        adapter = new BottomSheetAdapter(getContext(), list, new BottomSheetAdapter.OnSelect() {
            @Override
            public void onClick(int position) {
                // Position indexes list, which for type 2 follows the caller's order, so tapping
                // the third row reports 2 together with listAdapter.get(2).
                select.onClick(position, list.get(position));
                dismiss();

            }
        });

        RecyclerView recyclerBottomSheet = view.findViewById(R.id.recyclerBottomSheet);
        recyclerBottomSheet.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerBottomSheet.setAdapter(adapter);
        return view;
    }


    /**
     * Receives both the index and the text, so a caller can match either one.
     */
    public interface OnSelect {
        void onClick(int position, String title);
    }
}

/*
 * A bottom sheet with two cards, each of which reports a fixed code string, "mtn" or "tci", to
 * OnSelect and then closes the sheet. The callback arrives only through the one-argument
 * constructor, and a sheet recreated without it closes itself in onCreate.
 */
package ir.elsarel.sms.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;

public class SelectOperator extends BottomSheetDialogFragment {

    OnSelect onSelect;


    /** The system restores a shown sheet through this; the caller's onSelect is gone then (see onCreate). */
    public SelectOperator() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored after a configuration change has no caller to report to: it closes.
        if (onSelect == null) {
            dismiss();
        }
    }

    public SelectOperator(OnSelect onSelect) {
        this.onSelect = onSelect;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_selectoperator, container, false);

        MaterialCardView ivIrancel = view.findViewById(R.id.ivIrancel);
        MaterialCardView ivHamrahAval = view.findViewById(R.id.ivHamrahAval);

        ivIrancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is delivered before dismiss, so the caller gets it while the sheet is
                // still attached.
                onSelect.onClick("mtn");
                dismiss();
            }
        });
        ivHamrahAval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelect.onClick("tci");
                dismiss();
            }
        });
        return view;
    }


    /**
     * Only the code string is passed, so a caller must compare it against the exact literals used
     * above.
     */
    public interface OnSelect {
        void onClick(String operator);
    }
}

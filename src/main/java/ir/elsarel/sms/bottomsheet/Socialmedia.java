/*
 * Shows a bottom sheet with three icons, each tied to one of the fixed addresses below; a tap
 * hands that address to open(), which sends an ACTION_VIEW intent so the system chooses the app
 * that shows it.
 */
package ir.elsarel.sms.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.elsarel.sms.databinding.BottomSheetSocialmediaBinding;

/**
 * The app's pages on Aparat, Instagram and Telegram: each icon opens its page in the browser.
 */
public class Socialmedia extends BottomSheetDialogFragment {

    static final String APARAT = "https://www.aparat.com/bulktext_example";
    static final String INSTAGRAM = "https://www.instagram.com/bulktext_example";
    static final String TELEGRAM = "https://t.me/bulktext_example";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root view to its
        // own window.
        BottomSheetSocialmediaBinding binding = BottomSheetSocialmediaBinding.inflate(inflater, container, false);
        binding.aparat.setOnClickListener(v -> open(APARAT));
        binding.insta.setOnClickListener(v -> open(INSTAGRAM));
        binding.telegram.setOnClickListener(v -> open(TELEGRAM));
        return binding.getRoot();
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse only splits the text into its parts without checking it, so each constant must
        // stay a complete address with its scheme.
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}

/*
 * Shows a help screen of five collapsible sections under a toolbar titled with the most common
 * reasons a message is rejected. Each section has a heading text, a row around it, an arrow icon
 * and an ExpandableLayout. A tap on either the text or the row toggles that section and sets its
 * arrow to match. The sections work independently, so opening one leaves the others as they are.
 */
package ir.elsarel.sms.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.elsarel.sms.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GuideActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        TextView mToolbarTitle = findViewById(R.id.tvTitleToolbar);
        mToolbarTitle.setText("متداول ترین دلایل رد پیامک");
        ImageView back_icon = findViewById(R.id.back_icon);
        // The back icon closes the screen.
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Section panels numbered 1 to 5, each paired with the arrow, row and text of the same
        // number below.
        final ExpandableLayout expandable_layout5 = findViewById(R.id.expandable_layout5);
        final ExpandableLayout expandable_layout4 = findViewById(R.id.expandable_layout4);
        final ExpandableLayout expandable_layout3 = findViewById(R.id.expandable_layout3);
        final ExpandableLayout expandable_layout2 = findViewById(R.id.expandable_layout2);
        final ExpandableLayout expandable_layout1 = findViewById(R.id.expandable_layout1);

        // Arrow icons, swapped between up and down after each toggle of their section.
        final ImageView iv1 = findViewById(R.id.iv1);
        final ImageView iv2 = findViewById(R.id.iv2);
        final ImageView iv3 = findViewById(R.id.iv3);
        final ImageView iv4 = findViewById(R.id.iv4);
        final ImageView iv5 = findViewById(R.id.iv5);
        // Rows around each heading; each gets the same handler as its text, so a tap anywhere on
        // the row toggles the section.
        RelativeLayout rlItem1 = findViewById(R.id.rl1);
        RelativeLayout rlItem2 = findViewById(R.id.rl2);
        RelativeLayout rlItem3 = findViewById(R.id.rl3);
        RelativeLayout rlItem4 = findViewById(R.id.rl4);
        RelativeLayout rlItem5 = findViewById(R.id.rl5);
        // Setting a listener makes each text view clickable, so it takes taps that would otherwise
        // reach its row; it therefore needs the same toggle.
        TextView tvItem1 = findViewById(R.id.tv1);
        TextView tvItem2 = findViewById(R.id.tv2);
        TextView tvItem3 = findViewById(R.id.tv3);
        TextView tvItem4 = findViewById(R.id.tv4);
        TextView tvItem5 = findViewById(R.id.tv5);

        tvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout1.toggle();
                // isExpanded is read after toggle, so the arrow points up for a section that now
                // reports expanded and down otherwise.
                if (expandable_layout1.isExpanded()) {
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Same toggle and arrow update for section 2.
        tvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout2.toggle();
                if (expandable_layout2.isExpanded()) {
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Same toggle and arrow update for section 3.
        tvItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout3.toggle();
                if (expandable_layout3.isExpanded()) {
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Same toggle and arrow update for section 4.
        tvItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout4.toggle();
                if (expandable_layout4.isExpanded()) {
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Same toggle and arrow update for section 5.
        tvItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout5.toggle();
                if (expandable_layout5.isExpanded()) {
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Row handlers repeat the text handlers one for one, so a change to a section's behavior
        // must be made in both its text and row listeners.
        rlItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout1.toggle();
                if (expandable_layout1.isExpanded()) {
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Row 2 drives expandable_layout2 and iv2, as tvItem2 does.
        rlItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout2.toggle();
                if (expandable_layout2.isExpanded()) {
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Row 3 drives expandable_layout3 and iv3, as tvItem3 does.
        rlItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout3.toggle();
                if (expandable_layout3.isExpanded()) {
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Row 4 drives expandable_layout4 and iv4, as tvItem4 does.
        rlItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout4.toggle();
                if (expandable_layout4.isExpanded()) {
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Last row, for section 5; same toggle and arrow logic as tvItem5.
        rlItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandable_layout5.toggle();
                if (expandable_layout5.isExpanded()) {
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

    }
}

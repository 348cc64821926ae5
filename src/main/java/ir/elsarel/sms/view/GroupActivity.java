/*
 * Lists the stored groups. The user can add a group through AddGroupActivity or delete one after a
 * confirmation dialog. The group list is one mutable list shared with GroupAdapter. onResume and
 * onActivityResult refill it in place from DatabaseHelper.getGroup and show or hide the
 * empty-state panel, while the remove callback deletes from the database and the list together.
 * Both add buttons launch with request code 1, the code onActivityResult checks before reloading.
 */
package ir.elsarel.sms.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.adapter.GroupAdapter;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends AppCompatActivity {
    DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Same list instance handed to the adapter, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    List<Group> groupList = new ArrayList<>();
    /**
     * Empty-state panel, shown when a reload finds zero groups and hidden otherwise.
     */
    RelativeLayout rlEmptyState;
    GroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        rlEmptyState = findViewById(R.id.rlEmptyState);
        ImageView ivEmpty = findViewById(R.id.ivEmpty);
        ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.ic__group));
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("در این قسمت می‌توانید از مخاطبین یا شماره‌های مورد نظر گروه ایجاد کنید و زمان ارسال پیامک فقط به مخاطبین این گروه پیام ارسال نمایید.");
        Button btnEmptyState = findViewById(R.id.btnEmptyState);
        btnEmptyState.setText("افزودن گروه");
        btnEmptyState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 ties this launch to the reload in onActivityResult; the
                // rlAddGroup row below uses the same code.
                startActivityForResult(new Intent(GroupActivity.this, AddGroupActivity.class), 1);

            }
        });

        TextView mToolbarTitle = findViewById(R.id.tvTitleToolbar);
        mToolbarTitle.setText("گروه ها");
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RelativeLayout rlAddGroup = findViewById(R.id.rlAddGroup);
        rlAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(GroupActivity.this, AddGroupActivity.class), 1);
            }
        });

        RecyclerView rvGroup = findViewById(R.id.rvGroup);
        adapter = new GroupAdapter(this, groupList, new GroupAdapter.onRemove() {
            @Override
            public void onClick(final int position) {
                // On confirm, the group code is read before the row is removed, because removing
                // first would shift later items and position would then point at the next group.
                DialogManager.showSecondDialog(GroupActivity.this, "آیا از حذف گروه اطمینان دارید؟", () -> {
                    databaseHelper.deleteGroup(groupList.get(position).getGpCode());
                    groupList.remove(position);
                    adapter.notifyDataSetChanged();
                });
            }
        });
        rvGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGroup.setAdapter(adapter);
        // The list is still empty here; onResume, which runs after onCreate, does the first load.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the list is reloaded whether or not a group was
        // added.
        if (requestCode == 1) {
            groupList.clear();
            groupList.addAll(databaseHelper.getGroup());
            if (groupList.size() == 0)
                rlEmptyState.setVisibility(View.VISIBLE);
            else
                rlEmptyState.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database each time the screen comes back to the foreground, then sets
        // the empty-state panel from the new count.
        groupList.clear();
        groupList.addAll(databaseHelper.getGroup());
        if (groupList.size() == 0)
            rlEmptyState.setVisibility(View.VISIBLE);
        else
            rlEmptyState.setVisibility(View.GONE);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


}

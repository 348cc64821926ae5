/*
 * Sets up a screen with no state of its own: it inflates one layout, sets a fixed title and the
 * policy string, and wires the back icon to close it, with nothing returned to the screen that
 * opened it.
 */
package ir.elsarel.sms.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.elsarel.sms.R;

/**
 * The privacy-policy screen SignupActivity opens from its policy link. It only shows the text;
 * the back icon closes it.
 */
public class PrivateActivity extends AppCompatActivity {

    /**
     * Paragraphs are split by blank lines ("\n\n"), which the TextView shows as spacing, so keep
     * these separators when editing a paragraph.
     */
    private static final String POLICY = "حریم خصوصی کاربران\n\n"
            + "نام کاربری و رمز عبور پنل شما فقط روی گوشی خودتان ذخیره می‌شود و تنها برای ارتباط با سرور پنل پیامکی به کار می‌رود.\n\n"
            + "مخاطبین گوشی فقط زمانی خوانده می‌شوند که خودتان برای ارسال پیامک یا همگام‌سازی با دفترچه تلفن آن‌ها را انتخاب کنید، و تنها مخاطبین انتخاب شده به پنل شما فرستاده می‌شوند.\n\n"
            + "گروه‌ها، پیامک‌های پیش‌فرض و گزارش‌ها در گوشی شما نگهداری می‌شوند و با خروج از حساب کاربری پاک می‌شوند.\n\n"
            + "فایل‌های اکسل و پشتیبان فقط با انتخاب خود شما خوانده یا نوشته می‌شوند.\n\n"
            + "اطلاعات شما به هیچ شخص یا سازمان دیگری فروخته یا واگذار نمی‌شود. آمار کلی استفاده از برنامه فقط برای بهبود خدمات بررسی می‌شود.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which return null until the layout is
        // inflated.
        setContentView(R.layout.activity_private);

        TextView tvTitleToolbar = findViewById(R.id.tvTitleToolbar);
        tvTitleToolbar.setText("حریم خصوصی");
        TextView tvMessage = findViewById(R.id.tvMessage);
        tvMessage.setText(POLICY);
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

package ir.elsarel.sms.helper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import ir.elsarel.sms.adapter.DeliveryAdapter;
import ir.elsarel.sms.databinding.DialogBinding;
import ir.elsarel.sms.databinding.DialogCommentBinding;
import ir.elsarel.sms.databinding.DialogCreatePhonebookBinding;
import ir.elsarel.sms.databinding.DialogEditeGpnameBinding;
import ir.elsarel.sms.databinding.DialogExitConfBinding;
import ir.elsarel.sms.databinding.DialogLineBinding;
import ir.elsarel.sms.databinding.DialogNetworkBinding;
import ir.elsarel.sms.databinding.DialogPannelBuyBinding;
import ir.elsarel.sms.databinding.DialogSelectBinding;
import ir.elsarel.sms.databinding.DialogSignupBinding;
import ir.elsarel.sms.databinding.DialogSignupSecondBinding;
import ir.elsarel.sms.databinding.DialogStatusDeliveryBinding;
import ir.elsarel.sms.databinding.DialogTwoButtonBinding;
import ir.elsarel.sms.model.entity.Delivery;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs. Each one inflates its dialog_* layout through its binding, sets its texts
 * and dismisses itself before handing a button press to the caller's callback.
 */
public class DialogManager {

    // Status DeliveryAdapter shows for a number that reached the handset.
    private static final String DELIVERED = "رسیده به گوشی";

    /** Network error; the retry button repeats the failed call. */
    public static void showError(Context context, onClick onClick) {
        DialogNetworkBinding binding = DialogNetworkBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText("ارتباط با سرور برقرار نشد. لطفا اتصال اینترنت خود را بررسی و دوباره تلاش کنید.");
        binding.btnRetry.setText("تلاش مجدد");
        onPress(binding.btnRetry, dialog, onClick::positiveClick);
        show(dialog);
    }

    /** Outside the bulk-sending hours; continuing schedules the send. */
    public static void showInfo(Context context, onClick onClick) {
        DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvTitle.setText("ارسال زمان‌بندی شده");
        binding.tvMessage.setText("ارسال پیامک انبوه فقط از ساعت 8 تا 22 امکان‌پذیر است.");
        binding.tvhint.setText("پیامک شما برای فردا ساعت 8 صبح زمان‌بندی می‌شود.");
        binding.btnPositive.setText("ادامه");
        binding.btnNegative.setText("انصراف");
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Voice or text: positive is a voice message, negative a text message. */
    public static void showSelect(Context context, onClick2 onClick) {
        DialogSelectBinding binding = DialogSelectBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText("نوع پیام خود را انتخاب نمایید");
        binding.btnPositive.setText("پیام صوتی");
        binding.btnNegative.setText("پیامک متنی");
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        onPress(binding.btnNegative, dialog, onClick::negativeClick);
        show(dialog);
    }

    /** Yes/no confirmation of the given question; only yes reaches the callback. */
    public static void showSecondDialog(Context context, String message, onClick onClick) {
        DialogTwoButtonBinding binding = DialogTwoButtonBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText(message);
        binding.btnPositive.setText("بله");
        binding.btnNegative.setText("خیر");
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /**
     * Zero credit: the button opens the panel purchase page (with name and mobile when the user
     * signed up in the app), then tells the caller.
     */
    public static void showBuyPannel(Context context, String name, String mobile, boolean isSignup, onClick onClick) {
        DialogPannelBuyBinding binding = DialogPannelBuyBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText("اعتبار پنل شما صفر است. برای ارسال پیامک ابتدا پنل پیامکی خریداری نمایید.");
        binding.btnPositive.setText("خرید پنل");
        binding.btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            String url = "https://panel.example/register-app/";
            if (isSignup) {
                url += "?nam=" + name + "&phone=" + mobile;
            }
            openUrl(context, url);
            onClick.positiveClick();
        });
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** A message with one action button whose text the caller gives (panel not active, no credit, ...). */
    public static void showPanelNotActive(Context context, String message, String btnText, onClick onClick) {
        DialogPannelBuyBinding binding = DialogPannelBuyBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText(message);
        binding.btnPositive.setText(btnText);
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Help texts of the send screen: 1 = the sender line, 2 = the personalised (#name#) send. */
    public static void showLineInfo(Context context, int type) {
        DialogLineBinding binding = DialogLineBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        if (type == 1) {
            binding.tvTitle.setText("خط پیامکی");
            binding.tvMessage.setText("خط پیامکی شماره‌ای است که پیامک شما با آن ارسال می‌شود. خطوط پنل شما در این فهرست آمده‌اند و می‌توانید یکی را انتخاب نمایید.");
        } else {
            binding.tvTitle.setText("ارسال با نام مخاطب");
            binding.tvMessage.setText("با فعال کردن این گزینه عبارت #name# به متن اضافه می‌شود و هنگام ارسال، نام هر مخاطب به جای آن قرار می‌گیرد. این امکان برای حداکثر 300 گیرنده که همه نام دارند فعال است.");
        }
        binding.btnPositive.setText("متوجه شدم");
        binding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Asks whether to keep the text as a default message: positive saves, negative does not. */
    public static void showSaveDefDialog(Context context, String message, onClick2 onClick) {
        DialogTwoButtonBinding binding = DialogTwoButtonBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText(message);
        binding.btnPositive.setText("بله");
        binding.btnNegative.setText("خیر");
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        onPress(binding.btnNegative, dialog, onClick::negativeClick);
        show(dialog);
    }

    /** Name of a new phone book; an empty name is refused. */
    public static void showCreatePhoneBook(Context context, onResult onResult) {
        DialogCreatePhonebookBinding binding = DialogCreatePhonebookBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvTitle.setText("ایجاد دفترچه تلفن");
        binding.tvMessage.setHint("نام دفترچه تلفن");
        binding.btnPositive.setText("ایجاد");
        binding.btnPositive.setOnClickListener(v -> {
            String name = binding.tvMessage.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(context, "لطفا نام دفترچه تلفن را وارد نمایید", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            onResult.result(name);
        });
        show(dialog);
    }

    /** New name for a local group, starting from the current one; an empty name is refused. */
    public static void showEditGpName(Context context, String name, onResult onResult) {
        DialogEditeGpnameBinding binding = DialogEditeGpnameBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvTitle.setText("ویرایش نام گروه");
        binding.tvMessage.setText(name);
        binding.tvMessage.setHint("نام گروه");
        binding.btnPositive.setText("ثبت");
        binding.btnNegative.setText("انصراف");
        binding.btnPositive.setOnClickListener(v -> {
            String newName = binding.tvMessage.getText().toString().trim();
            if (newName.isEmpty()) {
                Toast.makeText(context, "لطفا نام گروه را وارد نمایید", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            onResult.result(newName);
        });
        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Send to a phone book: positive is the whole book, negative picks members first. */
    public static void showSelectMember(Context context, onClick2 onClick) {
        DialogTwoButtonBinding binding = DialogTwoButtonBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText("پیامک به همه اعضای دفترچه تلفن ارسال شود یا اعضا را انتخاب می‌کنید؟");
        binding.btnPositive.setText("همه اعضا");
        binding.btnNegative.setText("انتخاب اعضا");
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        onPress(binding.btnNegative, dialog, onClick::negativeClick);
        show(dialog);
    }

    /**
     * Delivery status of each number. With canSend, the send button hands back the numbers that
     * did not reach the handset and are not blacklisted, for a resend; it is hidden when there are
     * none.
     */
    public static void showDelivery(boolean canSend, Context context, List<Delivery> list, onDelivery onDelivery) {
        DialogStatusDeliveryBinding binding = DialogStatusDeliveryBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvTitle.setText("وضعیت تحویل پیامک");
        binding.rvDelivery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rvDelivery.setAdapter(new DeliveryAdapter(context, list));

        List<Delivery> resend = new ArrayList<>();
        for (Delivery delivery : list) {
            if (!DELIVERED.equals(delivery.getDeliver()) && !delivery.isBlackList()) {
                resend.add(delivery);
            }
        }
        binding.btnSend.setText("ارسال مجدد به نرسیده‌ها");
        binding.btnSend.setVisibility(canSend && !resend.isEmpty() ? View.VISIBLE : View.GONE);
        onPress(binding.btnSend, dialog, () -> onDelivery.send(resend));
        binding.btnClose.setText("بستن");
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Log-out confirmation; the local data is deleted by the caller. */
    public static void showExitConf(Context context, onClick onClick) {
        DialogExitConfBinding binding = DialogExitConfBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText("آیا می‌خواهید از حساب کاربری خود خارج شوید؟");
        binding.tvTip.setText("با خروج، گروه‌ها، مخاطبین، پیامک‌های پیش‌فرض و گزارش‌های ذخیره شده در گوشی پاک می‌شوند.");
        binding.tvTip2.setText("پیش از خروج می‌توانید از بخش پشتیبان‌گیری از اطلاعات خود نسخه پشتیبان تهیه کنید.");
        binding.btnPositive.setText("خروج");
        binding.btnNegative.setText("انصراف");
        onPress(binding.btnPositive, dialog, onClick::positiveClick);
        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Asks for a rating in the app store; "later" only closes. */
    public static void showComment(Context context) {
        DialogCommentBinding binding = DialogCommentBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMsg.setText("ثبت نظر");
        binding.tvMessage.setText("اگر از برنامه راضی هستید، با ثبت نظر و امتیاز در کافه بازار از ما حمایت کنید.");
        binding.btnPositive.setText("ثبت نظر");
        binding.btnNegative.setText("بعدا");
        binding.btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + context.getPackageName()));
            intent.setPackage("com.farsitel.bazaar");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                openUrl(context, "https://cafebazaar.ir/app/" + context.getPackageName());
            }
        });
        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Shown when the login was refused because the user has no panel in the app yet. */
    public static void showSignup(Context context) {
        DialogSignupBinding binding = DialogSignupBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMsg.setText("حساب کاربری یافت نشد");
        binding.tvMessage.setText("برای استفاده از برنامه، ابتدا با تکمیل فرم زیر در برنامه ثبت نام نمایید.");
        binding.btnPositive.setText("متوجه شدم");
        binding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** Shown on every visit of the sign-up screen. */
    public static void showSignupSecond(Context context) {
        DialogSignupSecondBinding binding = DialogSignupSecondBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = create(context, binding.getRoot());
        binding.tvMessage.setText("برای ساخت پنل پیامکی، اطلاعات خود را با دقت و مطابق کارت ملی وارد نمایید.");
        binding.btnPositive.setText("متوجه شدم");
        binding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /** A press on the button closes the dialog, then runs the action. */
    private static void onPress(View button, Dialog dialog, Runnable action) {
        button.setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
    }

    private static Dialog create(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static void show(Dialog dialog) {
        dialog.show();
        // The layouts place their content between guidelines, so the window spans the width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public interface onClick {
        void positiveClick();
    }

    // The delete confirmations pass either this or onClick; as a sub-interface it fits
    // showSecondDialog's onClick parameter.
    public interface onClickSeond extends onClick {
    }

    public interface onClick2 {
        void positiveClick();

        void negativeClick();
    }

    public interface onResult {
        void result(String val);
    }

    public interface onDelivery {
        void send(List<Delivery> list);
    }
}

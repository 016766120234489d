/*
 * Offers the app's contact channels: social pages opened as web links, an email composer, the
 * phone dialer and a dialog built from the skype_dialog layout, plus buttons to the quiz, gallery
 * and slideshow screens. buttonClick routes each tapped view id to one of the private helpers.
 * Only openUrl checks connectivity first, and it shows a short toast when no network is connected.
 * The email and dial actions hand off to whichever installed app handles the intent.
 */
package com.galvetix.AnimalApp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.OnClick;

import com.galvetix.AnimalApp.base.BaseAnimalActivity;
import com.galvetix.AnimalBook.R;

public class ContactDetailActivity extends BaseAnimalActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_detail;
    }

    /**
     * Needs an active network that reports itself both available and connected;
     * getActiveNetworkInfo gives null when there is no active network, which also leads to the
     * toast.
     */
    private void openUrl(String strURL) {

        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {

            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
            openScreen(intent, false);

        } else {

            Toast.makeText(getApplicationContext(), "We can't work without Internet connection :(", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The message type comes from a string resource, the recipient list holds only the
     * contact_email address, and the subject is "For " plus the app name. Wrapping the intent in a
     * chooser makes the user pick a mail app every time.
     */
    private void sendEmail() {

        Intent emailIntent = new Intent();
        emailIntent.setAction(android.content.Intent.ACTION_SEND);
        emailIntent.setType(this.getString(R.string.str_mail_type));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{this.getString(R.string.contact_email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "For " + this.getString(R.string.app_name));
        this.startActivity(Intent.createChooser(emailIntent, "Select one"));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; the string
     * is parsed as it is, so the resource text is the whole URI the dialer receives.
     */
    private void dialNumber(String number) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        startActivity(intent);
    }

    private void showSkypeDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.skype_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Sized after show() to full width and the height of its content; the transparent
        // background leaves only the layout's own drawing visible.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * An id not matched by any case does nothing.
     */
    @OnClick
    public void buttonClick(View view) {

        Intent i = null;
        String url;

        switch (view.getId()) {

            case R.id.iv_skype_contact:

                showSkypeDialog();
                break;

            // The mail icon falls through, so the icon and the text both open the email composer.
            case R.id.iv_mail_contact:

            case R.id.tv_mail_contact:
                sendEmail();
                break;

            case R.id.iv_twitter_contact:

                url = "http://www.twitter.com/examplestudio";
                openUrl(url);
                break;

            case R.id.iv_fb_contact:

                url = "http://www.facebook.com/examplestudio";
                openUrl(url);
                break;

            // The call icon and the India text both dial the India number.
            case R.id.iv_call_contact:
            case R.id.tv_call_india:

                String number = this.getString(R.string.contact_no_india_call);
                dialNumber(number);
                break;

            case R.id.tv_call_out:

                // Reuses the number variable declared in the case above, because all cases share
                // the switch's scope.
                number = this.getString(R.string.contact_no_out_call);
                dialNumber(number);
                break;

            case R.id.btn_quiz_contact:
                i = new Intent(ContactDetailActivity.this, QuizActivity.class);
                openScreen(i, true);
                break;

            case R.id.btn_gallery_contact:
                i = new Intent(ContactDetailActivity.this, AnimalActivity.class);
                openScreen(i, true);
                break;

            case R.id.btn_slide_contact:
                i = new Intent(ContactDetailActivity.this, SlideShowActivity.class);
                openScreen(i, true);
                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}

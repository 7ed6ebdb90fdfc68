/*
 * Performs one of many actions on the writewords screen when a view is clicked, chosen by the
 * index fixed at construction. Many indexes forward a letter button to screen.onLetterClicked or
 * an answer box to clearAnswerBox. Others open the hint dialog, zoom a word image, start a share
 * chooser, show the earn-coins dialog, return to Stage1, or record a skipped hint and set up the
 * puzzle again. Paths read or change state held on the screen, such as prefs, answerLetters, the
 * two hint-bought counters and panelOpen, while the handler itself keeps only its two final
 * fields.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import util.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Stage1;
import brinoria.tamilcrosswordpuzzle.writewords;

/**
 * Click handlers for the writewords screen; the index picks the action.
 */
public final class WriteWordsClickListener2 implements View.OnClickListener {

    public final writewords screen;
    public final int index;

    /**
     * Letter buttons map as follows: 0–2 to t10–t12, 15–16 to t2–t3, 21 to t4, 23 to t5, 25–27 to
     * t6–t8, and any index not listed, including negatives and values above 27, to t9.
     */
    public WriteWordsClickListener2(writewords screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                screen.onLetterClicked(screen.t10);
                return;
            case 1:
                screen.onLetterClicked(screen.t11);
                return;
            case 2:
                screen.onLetterClicked(screen.t12);
                return;
            case 3: {
                // Sharing first needs a network connection and then the target package installed;
                // each missing condition shows its own toast and nothing else happens.
                if (screen.isNetworkConnected()) {
                    if (screen.isPackageInstalled("com.whatsapp")) {
                        // Unlike cases 18, 19, 22 and 24, this does not send an intent itself; it
                        // hands the package name to showMessageAnimation.
                        screen.showMessageAnimation("com.whatsapp");
                    } else {
                        screen.showToast("இந்த செயலி தங்களிடம் இல்லை....");
                    }
                } else {
                    screen.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                return;
            }
            // Same checks as case 3 with a different package, which is also handed to
            // showMessageAnimation rather than sent as an intent.
            case 4: {
                if (screen.isNetworkConnected()) {
                    if (screen.isPackageInstalled("com.facebook.katana")) {
                        screen.showMessageAnimation("com.facebook.katana");
                    } else {
                        screen.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    screen.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                return;
            }
            case 5:
                // Indexes 5–9 clear ed1 to ed5 in order.
                screen.clearAnswerBox(screen.ed1);
                return;
            case 6:
                screen.clearAnswerBox(screen.ed2);
                return;
            case 7:
                screen.clearAnswerBox(screen.ed3);
                return;
            case 8:
                screen.clearAnswerBox(screen.ed4);
                return;
            case 9:
                screen.clearAnswerBox(screen.ed5);
                return;
            case 10: {
                // A new hint dialog is built on each tap.
                Dialog mDialog = new Dialog(screen);
                // requestWindowFeature must come before setContentView, because Android throws
                // when a window feature is requested after content has been set.
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.hint_dialog);
                final TextView ans1 = (TextView) mDialog.findViewById(R.id.ans1);
                final TextView ans2 = (TextView) mDialog.findViewById(R.id.ans2);

                // These lookups go through the dialog, so they find views only after
                // setContentView has inflated hint_dialog.
                TextView tvcancel = (TextView) mDialog.findViewById(R.id.cancel);
                // The cancel button is wired to DialogClickListener with index 9 and this dialog.
                tvcancel.setOnClickListener(new DialogClickListener(
                        screen, mDialog, 9));

                // A firstHintBought of zero leaves the placeholder label on ans1. Otherwise
                // answerLetters 0, 1 and 2 fill it for every "ca" value from 31 to 34.
                if (screen.firstHintBought == 0) {
                    ans1.setText("விடை - 1");
                } else if (screen.prefs.getString("ca", "31").equals("31")) {
                    // setHintText receives the first two letters joined in a builder, the third
                    // letter separately, and the view to fill.
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[0]).append(screen.answerLetters[1]), screen.answerLetters[2], ans1);
                } else if (screen.prefs.getString("ca", "32").equals("32")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[0]).append(screen.answerLetters[1]), screen.answerLetters[2], ans1);
                } else if (screen.prefs.getString("ca", "33").equals("33")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[0]).append(screen.answerLetters[1]), screen.answerLetters[2], ans1);
                } else if (screen.prefs.getString("ca", "34").equals("34")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[0]).append(screen.answerLetters[1]), screen.answerLetters[2], ans1);
                }

                // The listener is attached whether or not the hint was bought: ans1 with index 0,
                // and ans2 below with index 1.
                ans1.setOnClickListener(new PointsHintListener(screen, ans1, 0));
                // This branch tests secondHintBought, not firstHintBought, so ans1 and ans2 can differ in
                // which one shows a placeholder.
                if (screen.secondHintBought == 0) {
                    ans2.setText("விடை - 2");
                } else if (screen.prefs.getString("ca", "31").equals("31")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[3]).append(screen.answerLetters[1]), screen.answerLetters[4], ans2);
                } else if (screen.prefs.getString("ca", "32").equals("32")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[0]).append(screen.answerLetters[3]), screen.answerLetters[4], ans2);
                } else if (screen.prefs.getString("ca", "33").equals("33")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[2]).append(screen.answerLetters[3]), screen.answerLetters[4], ans2);
                } else if (screen.prefs.getString("ca", "34").equals("34")) {
                    DatabaseHelper.setHintText(new StringBuilder().append(screen.answerLetters[3]).append(screen.answerLetters[2]), screen.answerLetters[4], ans2);
                }
                ans2.setOnClickListener(new PointsHintListener(screen, ans2, 1));

                // show() comes last, so the dialog appears with both labels and both listeners
                // already set.
                mDialog.show();
                return;
            }
            case 11: {
                // word image tap → zoom
                if (screen.version.equals("1")) {
                    // Both images zoom into the same img_zoom1 view inside zoomLayout.
                    screen.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imgview = (ImageView) screen.findViewById(R.id.img_zoom1);
                    // The ".webp" suffix is removed here because getIdentifier takes a bare
                    // resource name, as in case 12.
                    imgview.setImageResource(screen.getResources().getIdentifier(
                            screen.image1Name.replaceAll(".webp", ""),
                            "drawable", screen.getApplicationContext().getPackageName()));
                    // panelOpen is set to 1 in both branches, together with making the zoom layout
                    // visible.
                    screen.panelOpen = 1;
                } else {
                    screen.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imgview = (ImageView) screen.findViewById(R.id.img_zoom1);
                    // When version is not "1", the image is read from the app's external files
                    // directory instead of bundled drawables, with ".webp" appended to the name.
                    Bitmap bm = BitmapFactory.decodeFile(screen.getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + screen.image1Name + ".webp");

                    imgview.setImageDrawable(new BitmapDrawable(screen.getResources(), bm));
                    screen.panelOpen = 1;
                }
                return;
            }
            case 12: {
                // word image tap → zoom
                if (screen.version.equals("1")) {
                    screen.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imgview = (ImageView) screen.findViewById(R.id.img_zoom1);
                    screen.panelOpen = 1;
                    // Same as case 11 but for image2Name; the screen's getPackageName() gives the
                    // same name as the application context used there.
                    imgview.setImageResource(screen.getResources().getIdentifier(screen.image2Name.replaceAll(".webp", ""), "drawable", screen.getPackageName()));
                } else {
                    screen.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imgview = (ImageView) screen.findViewById(R.id.img_zoom1);
                    Bitmap bm = BitmapFactory.decodeFile(screen.getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + screen.image2Name + ".webp");

                    imgview.setImageDrawable(new BitmapDrawable(screen.getResources(), bm));
                    screen.panelOpen = 1;
                }
                return;
            }
            case 13:
                screen.showEarnCoinsDialog();
                return;
            case 14: {
                // finish() only marks this activity to close, so the startActivity call after it
                // still launches Stage1 from this context.
                Intent menuact = new Intent(screen, Stage1.class);
                screen.finish();
                screen.startActivity(menuact);
                return;
            }
            case 15:
                screen.onLetterClicked(screen.t2);
                return;
            case 16:
                screen.onLetterClicked(screen.t3);
                return;
            case 17:
                // no action
                return;
            case 18: {
                if (screen.isNetworkConnected()) {
                    if (screen.isPackageInstalled("com.whatsapp")) {
                        // setPackage limits the send intent to one package, and the intent is then
                        // wrapped in a chooser.
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");
                        String ss = "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:" + "\n" + "https://crossword.example/share";
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, ss);
                        // startActivityForResult is called on the screen, so the result for
                        // request code 21 returns to the writewords activity, not to this
                        // listener.
                        screen.startActivityForResult(Intent.createChooser(whatsappIntent, "Share via"), 21);
                    } else {
                        screen.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    screen.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                return;

            }
            case 19: {
                if (screen.isNetworkConnected()) {
                    if (screen.isPackageInstalled("com.google.android.apps.plus")) {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.google.android.apps.plus");
                        String ss = "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:" + "\n" + "https://crossword.example/share";
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, ss);
                        // Request code 13 here, together with 22 and 23 in cases 22 and 24, gives
                        // each share path a distinct code in the result callback.
                        screen.startActivityForResult(Intent.createChooser(whatsappIntent, "Share via"), 13);
                    } else {
                        screen.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    screen.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                return;
            }
            case 20:
                // Adds one to the stored "nohint" count, starting from 0 when it is unset (so the
                // first tap saves 1), and calls setupPuzzle after the save.
                writewords.saveNoHint(screen.prefs.getInt("nohint", 0)+ 1, screen.prefs);
                screen.setupPuzzle();
                return;
            case 21:
                screen.onLetterClicked(screen.t4);
                return;
            case 22: {
                if (screen.isNetworkConnected()) {
                    // Case 22 repeats case 18 except for request code 22.
                    if (screen.isPackageInstalled("com.whatsapp")) {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");
                        String ss = "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:" + "\n" + "https://crossword.example/share";
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, ss);
                        screen.startActivityForResult(Intent.createChooser(whatsappIntent, "Share via"), 22);
                    } else {
                        screen.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    screen.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                return;
            }
            case 23:
                screen.onLetterClicked(screen.t5);
                return;
            case 24: {
                if (screen.isNetworkConnected()) {
                    // Case 24 repeats case 19 except for request code 23.
                    if (screen.isPackageInstalled("com.google.android.apps.plus")) {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.google.android.apps.plus");
                        String ss = "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:" + "\n" + "https://crossword.example/share";
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, ss);
                        screen.startActivityForResult(Intent.createChooser(whatsappIntent, "Share via"), 23);
                    } else {
                        screen.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    screen.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                return;
            }
            case 25:
                screen.onLetterClicked(screen.t6);
                return;
            case 26:
                screen.onLetterClicked(screen.t7);
                return;
            case 27:
                screen.onLetterClicked(screen.t8);
                return;
            default:
                screen.onLetterClicked(screen.t9);
                return;
        }
    }
}

/*
 * Routes each click from the writewords_three screen to that activity, using an integer chosen
 * when the listener is built. That one integer lets a single class serve letter keys, answer
 * tiles, image zoom, the hint dialog, sharing, hint counting and moving on to Stage3. onClick
 * switches on action and calls back into the activity's public fields and methods. The listener
 * keeps no state beyond its two final fields. The sharing and message cases check connectivity
 * first, then whether the target package is installed, and show a toast when either check fails.
 */
package app.crossword.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Stage3;
import brinoria.tamilcrosswordpuzzle.writewords_three;
import util.DatabaseHelper;

/**
 * Click handler for the controls of {@link writewords_three}; {@code action} selects which body runs.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Actions 0–28 have their own cases; any other value falls to the
     * default and presses letterButton5.
     */
    public final int action;
    /**
     * Each case reads or calls through this reference, except the empty cases 19 and 25.
     */
    public final writewords_three activity;

    /**
     * Both values are stored as given. action is not range-checked here, so a value outside 0–28
     * only shows up by falling to the default key press in onClick.
     */
    public ActionClickListener(writewords_three activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Which body runs depends only on the action fixed at construction, not on which view was
        // clicked.
        switch (action) {
            // keyboard letter keys
            case 0:
                // Key mapping: actions 0–3 press letterButton9–12, 18 presses letterButton1, 23 and 24
                // press letterButton2–3, 28 presses letterButton4, and the default letterButton5.
                activity.onLetterClicked(activity.letterButton9);
                break;
            case 1:
                activity.onLetterClicked(activity.letterButton10);
                break;
            case 2:
                activity.onLetterClicked(activity.letterButton11);
                break;
            case 3:
                activity.onLetterClicked(activity.letterButton12);
                break;

            // Nothing is sent from here. After both checks pass, the package name goes to
            // showMessageAnimation; otherwise a toast is shown. Because connectivity is checked
            // first, the package is not looked up at all when offline.
            case 4: {
                // With no braces on the outer if, the else binds to it, not to the inner if. So
                // the inner install check runs only when online, and the second toast only when
                // isOnline returns false.
                if (activity.isOnline())
                    if (activity.isPackageInstalled("com.whatsapp")) {
                        activity.showMessageAnimation("com.whatsapp");
                    } else {
                        activity.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;
            }
            // Same flow as action 4, with a different package name passed to both
            // isPackageInstalled and showMessageAnimation.
            case 5: {
                if (activity.isOnline())
                    if (activity.isPackageInstalled("com.facebook.katana")) {
                        activity.showMessageAnimation("com.facebook.katana");
                    } else {
                        activity.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;
            }

            // answer tiles
            case 6:
                // Actions 6–12 map one-to-one to answerBox1–answerBox7.
                activity.clearAnswerBox(activity.answerBox1);
                break;
            case 7:
                activity.clearAnswerBox(activity.answerBox2);
                break;
            case 8:
                activity.clearAnswerBox(activity.answerBox3);
                break;
            case 9:
                activity.clearAnswerBox(activity.answerBox4);
                break;
            case 10:
                activity.clearAnswerBox(activity.answerBox5);
                break;
            case 11:
                activity.clearAnswerBox(activity.answerBox6);
                break;
            case 12:
                activity.clearAnswerBox(activity.answerBox7);
                break;

            // Builds a new dialog on every click from hint_dialog, wires its cancel view and two
            // hint views to listeners, fills the hint texts from answerLetters according to the
            // stored "ca" value, then shows it.
            case 13: {

                final Dialog hintDialog = new Dialog(activity);
                // The feature must be requested before setContentView, or the platform throws.
                hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                hintDialog.setContentView(R.layout.hint_dialog);
                TextView firstHint = (TextView) hintDialog.findViewById(R.id.ans1);
                TextView secondHint = (TextView) hintDialog.findViewById(R.id.ans2);
                TextView cancel = (TextView) hintDialog.findViewById(R.id.cancel);
                // The cancel view's listener is handed this same dialog instance together with
                // action 9.
                cancel.setOnClickListener(new DialogButtonClickListener(activity, hintDialog, 9));
                // Expects answerLetters to hold at least seven entries, indices 0–6. At firstHintBought
                // 0 the first hint shows only its label.
                if (activity.firstHintBought == 0) {

                    firstHint.setText("விடை - 1");
                } else if (activity.prefs.getString("ca", "51").equals("51")) {

                    // Each branch compares "ca" against the same string it uses as the default. So
                    // when "ca" is unset, this first branch runs. For the first hint all four
                    // branches pass the same arguments: with answerLetters a, b, c, d, … that is
                    // "abc" and d.
                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[0])
                                    .append(activity.answerLetters[1])
                                    .append(activity.answerLetters[2]),
                            activity.answerLetters[3], firstHint);
                } else if (activity.prefs.getString("ca", "52").equals("52")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[0])
                                    .append(activity.answerLetters[1])
                                    .append(activity.answerLetters[2]),
                            activity.answerLetters[3], firstHint);
                } else if (activity.prefs.getString("ca", "53").equals("53")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[0])
                                    .append(activity.answerLetters[1])
                                    .append(activity.answerLetters[2]),
                            activity.answerLetters[3], firstHint);
                } else if (activity.prefs.getString("ca", "54").equals("54")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[0])
                                    .append(activity.answerLetters[1])
                                    .append(activity.answerLetters[2]),
                            activity.answerLetters[3], firstHint);
                }
                // This is attached whichever branch ran, including the label-only one, with index
                // 0 for the first hint. If the hint is bought but "ca" is not 51–54, firstHint's
                // text is left unchanged.
                firstHint.setOnClickListener(new HintClickListener(activity, firstHint, 0));
                // Same pattern as the first hint, gated by secondHintBought, but here the letters
                // depend on "ca". For 51 it joins indices 4, 5, 6 and passes 3; for 52 it joins 0,
                // 4, 5; for 53 it joins 2, 4, 5; for 54 it joins 1, 4, 5. Each of the last three
                // passes index 6.
                if (activity.secondHintBought == 0) {

                    secondHint.setText("விடை - 2");
                } else if (activity.prefs.getString("ca", "51").equals("51")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[4])
                                    .append(activity.answerLetters[5])
                                    .append(activity.answerLetters[6]),
                            activity.answerLetters[3], secondHint);
                } else if (activity.prefs.getString("ca", "52").equals("52")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[0])
                                    .append(activity.answerLetters[4])
                                    .append(activity.answerLetters[5]),
                            activity.answerLetters[6], secondHint);
                } else if (activity.prefs.getString("ca", "53").equals("53")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[2])
                                    .append(activity.answerLetters[4])
                                    .append(activity.answerLetters[5]),
                            activity.answerLetters[6], secondHint);
                } else if (activity.prefs.getString("ca", "54").equals("54")) {

                    DatabaseHelper.setHintText(
                            new StringBuilder()
                                    .append(activity.answerLetters[1])
                                    .append(activity.answerLetters[4])
                                    .append(activity.answerLetters[5]),
                            activity.answerLetters[6], secondHint);
                }
                // Index 1 marks this as the second hint; as with the first, any "ca" outside 51–54
                // leaves the text as it was.
                secondHint.setOnClickListener(new HintClickListener(activity, secondHint, 1));
                // show comes last, so the dialog appears with both texts and all three listeners
                // already in place.
                hintDialog.show();
                break;
            }

            // Both branches make zoomLayout visible and draw into the img_zoom1 view. Version "1"
            // takes the image from a drawable resource named by image1Name; any other version
            // value decodes a .webp file from the app's external files directory.
            case 14: { // zoom first image
                if (activity.version.equals("1")) {
                    activity.zoomLayout.setVisibility(View.VISIBLE);

                    ImageView imageView = (ImageView) activity.findViewById(R.id.img_zoom1);

                    // getIdentifier resolves the drawable name to a resource id at run time,
                    // looking only in this app's package.
                    int id = activity.getResources().getIdentifier(
                            activity.image1Name, "drawable", activity.getPackageName());
                    imageView.setImageResource(id);
                    // Sets panelOpen to 1; every branch of actions 14 and 15 does the same after
                    // making zoomLayout visible.
                    activity.panelOpen=1;
                } else {
                    activity.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) activity.findViewById(R.id.img_zoom1);

                    // Reads the same folder that action 15 reads, with image1Name as the file
                    // stem.
                    Bitmap bitmap = BitmapFactory.decodeFile(activity.getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + activity.image1Name + ".webp");
                    Resources res = activity.getResources();
                    // Passing the activity's Resources lets the drawable take the screen density
                    // into account when it sizes the bitmap.
                    BitmapDrawable drawable = new BitmapDrawable(res, bitmap);
                    imageView.setImageDrawable(drawable);
                    activity.panelOpen=1;
                }
            } break;

            // Same two image sources as action 14, but for image2Name. It draws into the same
            // img_zoom1 view, so the second image replaces whatever the zoom view showed before.
            case 15: { // zoom second image
                if (activity.version.equals("1")) {
                    activity.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) activity.findViewById(R.id.img_zoom1);
                    activity.panelOpen=1;
                    int id = activity.getResources().getIdentifier(
                            activity.image2Name, "drawable", activity.getPackageName());
                    imageView.setImageResource(id);
                } else {
                    activity.zoomLayout.setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) activity.findViewById(R.id.img_zoom1);

                    // For image2Name "p1", this reads <external files
                    // dir>/Brinoria/crossword/p1.webp.
                    Bitmap bitmap = BitmapFactory.decodeFile(
                            activity.getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + activity.image2Name + ".webp");
                    Resources res = activity.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(res, bitmap);
                    imageView.setImageDrawable(drawable);
                    activity.panelOpen=1;
                }
            } break;

            case 16:
                activity.showEarnCoinsDialog();
                break;

            // finish only marks this screen to close and does not stop the method, so Stage3 is
            // still started from it on the next line.
            case 17: {
                activity.finish();
                Intent intent = new Intent(activity, Stage3.class);
                activity.startActivity(intent);
            } break;

            case 18: {
                activity.onLetterClicked(activity.letterButton1);
                break;
            }
            // Does nothing; listing it keeps action 19 out of the default, which would otherwise
            // press letterButton5.
            case 19: {
            } break;

            // Builds a plain-text SEND intent for one package and opens it through a chooser. The
            // request code comes back to the activity with the result. Actions 21, 26 and 27
            // repeat this flow, and their codes differ from their action numbers. Action 20 uses
            // code 21, action 21 uses 13, action 26 uses 22 and action 27 uses 23.
            case 20:
                if (activity.isOnline()) {
                    if (activity.isPackageInstalled("com.whatsapp")) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // setPackage limits the intent to that one app, so the chooser offers only
                        // its targets.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.TEXT",
                                "\u0ba8\u0bbe\u0ba9\u0bcd \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1 \u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc7\u0ba9\u0bcd \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:\nhttps://crossword.example/app");
                        activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 21);
                    } else {
                        activity.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;

            // Same flow as action 20, with a different target package and request code 13.
            case 21:
                if (activity.isOnline()) {
                    if (activity.isPackageInstalled("com.google.android.apps.plus")) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setPackage("com.google.android.apps.plus");
                        intent.putExtra("android.intent.extra.TEXT",
                                "\u0ba8\u0bbe\u0ba9\u0bcd \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1 \u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc7\u0ba9\u0bcd \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:\nhttps://crossword.example/app");
                        activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 13);
                    } else {
                        activity.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;

            // Reads nohint with a default of 0 and saves that value plus one, so the first use
            // stores 1 and a stored 4 becomes 5. setupPuzzle is called only after the save.
            case 22:
                // one more hint used
                writewords_three.saveNoHint(activity.prefs.getInt("nohint", 0) + 1, activity.prefs);
                activity.setupPuzzle();
                break;

            case 23:
                activity.onLetterClicked(activity.letterButton2);
                break;
            case 24:
                activity.onLetterClicked(activity.letterButton3);
                break;

            // Does nothing, for the same reason as action 19: it keeps 25 away from the default
            // key press.
            case 25:
                break;

            case 26:
                if (activity.isOnline()) {
                    if (activity.isPackageInstalled("com.whatsapp")) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.TEXT",
                                "\u0ba8\u0bbe\u0ba9\u0bcd \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1 \u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc7\u0ba9\u0bcd \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:\nhttps://crossword.example/app");
                        activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 22);
                    } else {
                        activity.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;

            // Same flow as action 21, differing only in request code 23.
            case 27:
                if (activity.isOnline()) {
                    if (activity.isPackageInstalled("com.google.android.apps.plus")) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.setPackage("com.google.android.apps.plus");
                        intent.putExtra("android.intent.extra.TEXT",
                                "\u0ba8\u0bbe\u0ba9\u0bcd \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b95\u0bc1\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bc6\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1 \u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0bc7\u0ba9\u0bcd \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:\nhttps://crossword.example/app");
                        activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 23);
                    } else {
                        activity.showToast("இந்த செயலி தங்களிடம் இல்லை");
                    }
                } else {
                    activity.showToast("இணையதள சேவையை சரிபார்க்கவும்");
                }
                break;

            case 28:
                activity.onLetterClicked(activity.letterButton4);
                break;
            // Any unlisted action, including negatives and values above 28, presses letterButton5.
            default:
                activity.onLetterClicked(activity.letterButton5);
                break;
        }
    }
}

/*
 * Runs one click handler for many actions on the writewords_two puzzle screen, with the action
 * picked by an id fixed at construction. The actions are letter presses, answer-box clears,
 * shares, a hint dialog, picture zoom, the earn-coins dialog, leaving for Stage2 and moving on
 * with a "nohint" count. Each clickable view gets its own instance, and every branch works through
 * the activity's public fields and methods. Those fields must therefore be set before a click
 * arrives. Share actions check the network first and then whether the target app is installed, and
 * show a toast when either check fails.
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

import util.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.R;
import brinoria.tamilcrosswordpuzzle.Stage2;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class WriteWordsActionListener implements View.OnClickListener {
  /**
   * Case label used by onClick. Any id without a case, including negatives and values above 27,
   * falls to the default and presses letterButton7.
   */
  public final int actionId;
  public final writewords_two activity;

  @Override
  public final void onClick(View view) {
    int id = actionId;
    writewords_two instance = activity;

    switch (id) {
      case 0:
        // Letter ids are scattered: 0 to 2 press letterButton10 to 12, and 15, 17, 22, 23 and 27
        // press letterButton1 to 5.
        instance.onLetterClicked(instance.letterButton10);
        break;
      case 1:
        instance.onLetterClicked(instance.letterButton11);
        break;
      case 2:
        instance.onLetterClicked(instance.letterButton12);
        break;
      case 3:

        // The network is checked before the installed-app test, so an offline user sees the
        // connectivity toast even when the app is missing. When both checks pass, ids 3 and 4 call
        // showMessageAnimation instead of sending an intent themselves.
        if (instance.isNetworkAvailable()) {
          if (instance.isPackageInstalled("com.whatsapp")) {
            instance.showMessageAnimation("com.whatsapp");
          } else {
            instance.showToast("இந்த செயலி தங்களிடம் இல்லை");
          }
        } else {
          instance.showToast("இணையதள சேவையை சரிபார்க்கவும்");
        }
        break;
      case 4:

        if (instance.isNetworkAvailable()) {
          if (instance.isPackageInstalled("com.facebook.katana")) {
            instance.showMessageAnimation("com.facebook.katana");
          } else {
            instance.showToast("இந்த செயலி தங்களிடம் இல்லை");
          }
        } else {
          instance.showToast("இணையதள சேவையை சரிபார்க்கவும்");
        }
        break;
      case 5:
        // Ids 5 to 10 each clear one box, answerBox1 to answerBox6 in order.
        instance.clearAnswerBox(instance.answerBox1);
        break;
      case 6:
        instance.clearAnswerBox(instance.answerBox2);
        break;
      case 7:
        instance.clearAnswerBox(instance.answerBox3);
        break;
      case 8:
        instance.clearAnswerBox(instance.answerBox4);
        break;
      case 9:
        instance.clearAnswerBox(instance.answerBox5);
        break;
      case 10:
        instance.clearAnswerBox(instance.answerBox6);
        break;
      case 11:
        // A fresh dialog is built on every click; its cancel view gets DialogClickListener2 with
        // this dialog and code 9.
        Dialog dialog = new Dialog(instance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint_dialog);
        TextView textView1 = dialog.findViewById(R.id.ans1);
        TextView textView2 = dialog.findViewById(R.id.ans2);
        ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new DialogClickListener2(instance, dialog, 9));

        // A zero count shows only the placeholder label; any non-zero value fills in the hint.
        int number = instance.firstHintBought;

        // Indexed up to 5 below, so once either hint is bought the array needs at least six
        // entries.
        String[] letters = instance.answerLetters;

        if (number == 0) {
          textView1.setText("விடை - 1");
        } else if (instance.prefs.getString("ca", "41").equals("41")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[0]).append(letters[1]), letters[2], textView1);
        } else if (instance.prefs.getString("ca", "42").equals("42")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[0]).append(letters[1]), letters[2], textView1);
        } else if (instance.prefs.getString("ca", "43").equals("43")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[0]).append(letters[1]), letters[2], textView1);
        } else if (instance.prefs.getString("ca", "44").equals("44")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[0]).append(letters[1]), letters[2], textView1);
        }

        // Passes index 0 for the first hint; the second hint's listener gets 1.
        textView1.setOnClickListener(new WordHintListener(instance, textView1, 0));
        // The second hint reads secondHintBought, not firstHintBought, and its letter order
        // differs per layout. For "44" it joins letters 3, 4 and 5 and passes letter 2.
        number = instance.secondHintBought;

        if (number == 0) {
          textView2.setText("விடை - 2");
        } else if (instance.prefs.getString("ca", "41").equals("41")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[1]).append(letters[3]).append(letters[4]), letters[5], textView2);
        } else if (instance.prefs.getString("ca", "42").equals("42")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[3]).append(letters[1]).append(letters[4]), letters[5], textView2);
        } else if (instance.prefs.getString("ca", "43").equals("43")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[0]).append(letters[3]).append(letters[4]), letters[5], textView2);
        } else if (instance.prefs.getString("ca", "44").equals("44")) {
          DatabaseHelper.setHintText(new StringBuilder().append(letters[3]).append(letters[4]).append(letters[5]), letters[2], textView2);
        }

        textView2.setOnClickListener(new WordHintListener(instance, textView2, 1));
        dialog.show();
        break;

      case 12:
        // Version "1" loads the image by name from bundled drawables. Other versions decode a webp
        // file from the app's external files directory.
        if (instance.version.equals("1")) {
          // Both paths show zoomLayout, fill img_zoom1 and set panelOpen to 1; they differ only in
          // where the image comes from.
          instance.zoomLayout.setVisibility(View.VISIBLE);
          ((ImageView)instance.findViewById(R.id.img_zoom1)).setImageResource(instance.getResources().getIdentifier(instance.image1Name, "drawable", instance.getPackageName()));
          instance.panelOpen = 1;
        } else {
          instance.zoomLayout.setVisibility(View.VISIBLE);
          ImageView imgView = instance.findViewById(R.id.img_zoom1);
          // For example, an image1Name of "abc" reads abc.webp under the Brinoria/crossword folder
          // of the external files directory.
          Bitmap b = BitmapFactory.decodeFile(instance.getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + instance.image1Name + ".webp");
          Resources resources = instance.getResources();
          imgView.setImageDrawable(new BitmapDrawable(resources, b));
          instance.panelOpen = 1;
        }
        break;
      case 13:
        // Mirrors id 12 but uses image2Name.
        if (instance.version.equals("1")) {
          instance.zoomLayout.setVisibility(View.VISIBLE);
          ImageView imgView = instance.findViewById(R.id.img_zoom1);
          instance.panelOpen = 1;
          imgView.setImageResource(instance.getResources().getIdentifier(instance.image2Name, "drawable", instance.getPackageName()));
        } else {
          instance.zoomLayout.setVisibility(View.VISIBLE);
          ImageView imgView = instance.findViewById(R.id.img_zoom1);
          Bitmap b = BitmapFactory.decodeFile(instance.getExternalFilesDir(null).toString() + "/Brinoria/crossword/" + instance.image2Name + ".webp");
          Resources resources = instance.getResources();
          imgView.setImageDrawable(new BitmapDrawable(resources, b));
          instance.panelOpen = 1;
        }
        break;
      case 14:
        instance.showEarnCoinsDialog();
        break;
      case 15:
        instance.onLetterClicked(instance.letterButton1);
        break;
      case 16:
        // Finishes this puzzle before starting Stage2, the same exit that InterstitialAdListener's
        // default kind takes.
        Intent intent = new Intent(instance, Stage2.class);
        instance.finish();
        instance.startActivity(intent);
        break;
      case 17:
        instance.onLetterClicked(instance.letterButton2);
        break;
      case 18:
        // No action for this id
        break;
      case 19:
        // Unlike ids 3 and 4, ids 19, 20, 25 and 26 send a plain-text share intent limited to the
        // target package through a chooser. Each one uses its own request code: 21, 13, 22 and 23
        // respectively.
        if (instance.isNetworkAvailable()) {
          if (instance.isPackageInstalled("com.whatsapp")) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra("android.intent.extra.TEXT", "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:\nhttps://goo.gl/vjBY5P");
            instance.startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 21);
          } else {
            instance.showToast("இந்த செயலி தங்களிடம் இல்லை");
          }
        } else {
          instance.showToast("இணையதள சேவையை சரிபார்க்கவும்");
        }
        break;
      case 20:
        if (instance.isNetworkAvailable()) {
          if (instance.isPackageInstalled("com.google.android.apps.plus")) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.google.android.apps.plus");
            sendIntent.putExtra("android.intent.extra.TEXT", "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:\nhttps://goo.gl/vjBY5P");
            instance.startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 13);
          } else {
            instance.showToast("இந்த செயலி தங்களிடம் இல்லை");
          }
        } else {
          instance.showToast("இணையதள சேவையை சரிபார்க்கவும்");
        }
        break;
      case 21:
        // An absent "nohint" counter reads as 0, so the first click stores 1 and a stored 2
        // becomes 3; setupPuzzle runs after the save.
        int rw = instance.prefs.getInt("nohint", 0);
        writewords_two.saveNoHint(rw + 1, instance.prefs);
        instance.setupPuzzle();
        break;
      case 22:
        instance.onLetterClicked(instance.letterButton3);
        break;
      case 23:
        instance.onLetterClicked(instance.letterButton4);
        break;
      case 24:
        break;
      case 25:

        if (instance.isNetworkAvailable()) {
          if (instance.isPackageInstalled("com.whatsapp")) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra("android.intent.extra.TEXT", "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:\nhttps://goo.gl/vjBY5P");
            instance.startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 22);
          } else {
            instance.showToast("இந்த செயலி தங்களிடம் இல்லை");
          }
        } else {
          instance.showToast("இணையதள சேவையை சரிபார்க்கவும்");
        }
        break;

      case 26:

        if (instance.isNetworkAvailable()) {
          if (instance.isPackageInstalled("com.google.android.apps.plus")) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.google.android.apps.plus");
            sendIntent.putExtra("android.intent.extra.TEXT", "நான் தமிழ் குறுக்கெழுத்து போட்டி செயலியை விளையாடுகிறேன் நீங்களும் விளையாட இங்கே கிளிக் செய்யவும்:\nhttps://goo.gl/vjBY5P");
            instance.startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 23);
          } else {
            instance.showToast("இந்த செயலி தங்களிடம் இல்லை");
          }
        } else {
          instance.showToast("இணையதள சேவையை சரிபார்க்கவும்");
        }
        break;
      case 27:
        instance.onLetterClicked(instance.letterButton5);
        break;
      default:
        instance.onLetterClicked(instance.letterButton7);
    }

  }

  public WriteWordsActionListener(writewords_two activity, int actionId) {
    this.actionId = actionId;
    this.activity = activity;
  }

}

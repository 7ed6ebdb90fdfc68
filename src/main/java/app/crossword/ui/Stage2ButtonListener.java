/*
 * Click listener for the Stage2 screen. Its fixed mode makes it either launch writewords_two for
 * one of four categories or open stage.promoUrl in a viewer. A level starts only if preference
 * openNN holds the string NN and DatabaseHelper.countRows returns nonzero for that cate with
 * show='0'. In that case the category is stored under preference "ca", the activity is started and
 * Stage2 is finished. Otherwise a toast is shown and no state changes.
 */
package app.crossword.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import util.DatabaseHelper;
import brinoria.tamilcrosswordpuzzle.Stage2;
import brinoria.tamilcrosswordpuzzle.writewords_two;

public final class Stage2ButtonListener implements View.OnClickListener
{
/**
 * Fixed per instance. Values outside 0 to 3, negatives included, fall to the link branch.
 */
public final int mode;
public final Stage2 stage;
public Stage2ButtonListener(Stage2 stage, int mode)
{
this.mode = mode;
this.stage = stage;
}
@Override
public final void onClick(View v)
{
// modes 0-3 open levels 41-44; any other mode opens the link when online
switch (mode)
{
case 0: {
// A missing key yields the empty default, which never equals "41". The level stays locked until
// that key has been written with "41".
if(stage.prefs.getString("open41","").equals("41"))
{
// The count is only compared with zero. For example, 3 matching rows start the level, while 0
// shows the toast below instead.
long remaining = DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '41' and show='0'");if(remaining != 0l) {
Intent intent = new Intent(stage,writewords_two.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","41");
// commit writes synchronously, so "ca" is already stored when startActivity runs.
editor.commit();
stage.startActivity(intent);
// Finishing removes Stage2 from the back stack, so leaving the level does not return to this
// instance.
stage.finish();
}
else{
Toast.makeText(stage.getBaseContext(),"இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,"
+ "\n"+"அடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
}
}else{
Toast.makeText(stage.getBaseContext(),"முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
}
return;
}
case 1: {
if(stage.prefs.getString("open42","").equals("42"))
{
long remaining = DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '42' and show='0'");if(remaining != 0l) {
Intent intent = new Intent(stage,writewords_two.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","42");
editor.commit();
stage.startActivity(intent);
stage.finish();
}
else{
Toast.makeText(stage.getBaseContext(),"இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,"
+ "\n"+"அடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
}
}else{
Toast.makeText(stage.getBaseContext(),"முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
}		
return;
}
case 2: {
if(stage.prefs.getString("open43","").equals("43"))
{
long remaining = DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '43' and show='0'");if(remaining != 0l) {
Intent intent = new Intent(stage,writewords_two.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","43");
editor.commit();
stage.startActivity(intent);
stage.finish();
}
else{
Toast.makeText(stage.getBaseContext(),"இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,"
+ "\n"+"அடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
}
}else{
Toast.makeText(stage.getBaseContext(),"முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
}
return;
}
case 3: {
if(stage.prefs.getString("open44","").equals("44"))
{
long remaining = DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '44' and show='0'");if(remaining != 0l) {
Intent intent = new Intent(stage,writewords_two.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","44");
editor.commit();
stage.startActivity(intent);
stage.finish();
}
else{
Toast.makeText(stage.getBaseContext(),"இந்த நிலை வெற்றிகரமாக முடிக்கப்பட்டது,"
+ "\n"+"அடுத்த நிலையை விளையாடவும். ", Toast.LENGTH_SHORT).show();
}			
}else{
Toast.makeText(stage.getBaseContext(),"முந்தைய நிலையை முடிக்கவும்.", Toast.LENGTH_SHORT).show();
}
return;
}
default:
// getActiveNetworkInfo returns null when no network is active. The null check runs before
// isConnected to guard that case.
ConnectivityManager connectivityManager = (ConnectivityManager)stage.getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo( );
boolean connected = (networkInfo != null && networkInfo.isConnected( ));
if(connected)
{
String url = stage.promoUrl;
Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse(url));
// The viewer is started without finishing Stage2, so returning from it lands back here.
stage.startActivity(intent);
}
else
{
Toast.makeText(stage, "இணையதள சேவையை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
}
return;
}
}
}

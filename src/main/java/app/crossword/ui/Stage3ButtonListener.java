/*
 * Click listener for the Stage3 screen that uses its fixed mode to choose between four level
 * buttons and a link button. A level button needs two things: preference openNN must equal NN, and
 * DatabaseHelper.countRows must be nonzero for that cate with show='0'. When both hold, it records
 * the category under "ca", starts writewords_three and finishes Stage3. The link button opens
 * stage.promoUrl only when a network is connected. Every failed check ends in a short toast and
 * leaves preferences untouched.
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
import brinoria.tamilcrosswordpuzzle.Stage3;
import brinoria.tamilcrosswordpuzzle.writewords_three;

public final class Stage3ButtonListener implements View.OnClickListener
{
/**
 * Set once in the constructor. Only 0 to 3 reach a level branch, and any other int takes the
 * default.
 */
public final int mode;
public final Stage3 stage;
public Stage3ButtonListener(Stage3 stage, int mode)
{
this.mode = mode;
this.stage = stage;
}
@Override
public final void onClick(View v)
{
// modes 0-3 open levels 51-54; any other mode opens the link when online
switch (mode)
{
case 0: {
// The empty-string default covers a never-written key, so an unset "open51" counts as locked.
if(stage.prefs.getString("open51","").equals("51"))
{
// Zero remaining rows means the level is not started. For example, a count of 2 launches it, and 0
// falls to the else toast.
long remaining=DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '51' and show='0'");if(remaining != 0l) {
Intent intent = new Intent(stage, writewords_three.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","51");
// Synchronous commit guarantees the category is persisted before the next activity is launched.
editor.commit();
stage.startActivity(intent);
// The screen is closed after launching, so Stage3 is not left under the level activity.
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
if(stage.prefs.getString("open52","").equals("52"))
{
long remaining = DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '52' and show='0'");
if(remaining != 0l) {
Intent intent = new Intent(stage, writewords_three.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","52");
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
if(stage.prefs.getString("open53","").equals("53"))
{
long remaining = DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '53' and show='0'");
// As in the other cases, only a nonzero count proceeds. The comparison is with the long literal
// zero.
if(remaining != 0l ) {
Intent intent = new Intent(stage,writewords_three.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","53");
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
if(stage.prefs.getString("open54","").equals("54"))
{
long remaining=DatabaseHelper.countRows(stage.dbHelper, "select * from maintable where cate= '54' and show='0'");
if(remaining != 0l) {
Intent intent = new Intent(stage,writewords_three.class);
SharedPreferences.Editor editor = stage.prefs.edit();
editor.putString("ca","54");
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
// A null NetworkInfo, meaning no active network, is treated as not connected, just like an
// inactive one.
ConnectivityManager connectivityManager= (ConnectivityManager)stage.getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo( );
boolean connected = (networkInfo != null && networkInfo.isConnected( ));
if(connected)
{
String url = stage.promoUrl;
Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse(url));
// The link opens on top of Stage3, which stays open because finish is not called here.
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

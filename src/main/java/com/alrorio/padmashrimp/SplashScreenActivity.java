/*
 * Shows a splash screen whose title and slogan are painted with a three-colour gradient, then
 * after two seconds opens the main screen if the stored "userID" preference is non-empty, or the
 * login screen otherwise, and finishes. The delayed start is posted on a Handler kept in a field
 * so onDestroy can remove it.
 */
package com.alrorio.padmashrimp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrorio.padmashrimp.Common.PreferenceHelper;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before the next screen opens.
     */
    private static final int SPLASH_SCREEN_TIME = 2000;
    private TextView txtTitle,txtSlogan;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Lets the window lay out beyond the screen's decor bounds, so the splash can extend
        // behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        txtTitle=findViewById(R.id.txtTitle);
        txtSlogan=findViewById(R.id.txtSlogan);

        TextPaint paint= txtTitle.getPaint();
        TextPaint sloganPaint=txtSlogan.getPaint();
        // The gradient width comes from measuring the string resources, so it spans the title and
        // slogan exactly when the views show those strings.
        float width=paint.measureText(getString(R.string.name));
        float sloganWidth=sloganPaint.measureText(getString(R.string.slogan));

        // Runs diagonally from the origin to (text width, text size); a null positions array
        // spaces the three colours evenly, and CLAMP repeats the edge colours beyond that box.
        Shader textShader=new LinearGradient(0,0,width, txtTitle.getTextSize(),new int[]{
                Color.parseColor("#F27121"),
                Color.parseColor("#E94057"),
                Color.parseColor("#8A2387")},null, Shader.TileMode.CLAMP);

        Shader textSloganShader=new LinearGradient(0,0,sloganWidth, txtSlogan.getTextSize(),new int[]{
                Color.parseColor("#F27121"),
                Color.parseColor("#E94057"),
                Color.parseColor("#8A2387")},null, Shader.TileMode.CLAMP);

        txtTitle.getPaint().setShader(textShader);
        txtSlogan.getPaint().setShader(textSloganShader);

        handler=new Handler();
        handler.postDelayed(()->{
            // A non-empty stored userID is taken to mean the user is already signed in.
            if (!PreferenceHelper.retriveData(this,"userID").isEmpty()){
                startActivity(new Intent(this, MainActivity.class));
            }else {
                startActivity(new Intent(this,LoginActivity.class));
            }

            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
        },SPLASH_SCREEN_TIME);
    }

    /** A splash that is left or rotated opens nothing; a new one posts its own start. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}

/*
 * Opens either the quiz menu or the one-liner category list as a new activity, finishing this
 * screen each time.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen with the two parts of the app. Each button finishes this screen, so both parts
 * come back here by starting a new HomeActivity.
 */
public class HomeActivity extends AppCompatActivity {
    private Button quiz_btn;
    private Button oneliner_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // quiz_btn and oneliner_btn must exist in activity_home, or findViewById returns null and
        // setting the listener throws.
        quiz_btn = findViewById(R.id.quiz_btn);
        quiz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(HomeActivity.this, QuizActivity.class);
                startActivity(startIntent);
                // Once this screen is finished, it can only reappear when another screen starts a
                // new HomeActivity, as QuizActivity's Back does.
                finish();
            }
        });
        oneliner_btn = findViewById(R.id.oneliner_btn);
        oneliner_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(HomeActivity.this, OnelinerCategory_Activity.class);
                startActivity(startIntent);
                finish();
            }
        });
    }
}

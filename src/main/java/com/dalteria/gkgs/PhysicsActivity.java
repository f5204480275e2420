/*
 * Single-button menu between the quiz menu and PhysicsActivity4. Both ways out start a new
 * activity and finish this one.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Physics menu. Its one button opens the physics quiz set.
 */
public class PhysicsActivity extends AppCompatActivity {
    private Button Physicsbtn1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physics);

        Physicsbtn1 = findViewById(R.id.Physicsbtn1);
        Physicsbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PhysicsActivity4 is the only set reachable from here; because this menu
                // finishes, that set cannot get back to it by popping the back stack.
                Intent startIntent = new Intent(PhysicsActivity.this, PhysicsActivity4.class);
                startActivity(startIntent);
                finish();
            }
        });
    }

    /**
     * Back opens a new QuizActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PhysicsActivity.this, QuizActivity.class);
        startActivity(intent);
        finish();
    }
}

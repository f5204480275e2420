/*
 * Screen of three buttons, each starting its own history menu and finishing this one, so History
 * is not on the back stack under them. Back goes forward to a new quiz menu instead of returning
 * to an earlier screen.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Indian history menu: ancient, medieval and modern history, each with its own menu of quiz sets.
 */
public class History extends AppCompatActivity {
    /**
     * The buttons are kept in fields only to attach their listeners.
     */
    private Button oldhist_btn;
    private Button midhist_btn;
    private Button newhist_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // The lookups must follow setContentView, or findViewById returns null.
        oldhist_btn = findViewById(R.id.oldhist_btn);
        oldhist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // oldhist, midhist and newhist are started the same way, and each finish() removes
                // this menu, so no screen below them returns to it.
                Intent startIntent = new Intent(History.this, oldhist.class);
                startActivity(startIntent);
                finish();
            }
        });
        midhist_btn = findViewById(R.id.midhist_btn);
        midhist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(History.this, midhist.class);
                startActivity(startIntent);
                finish();
            }
        });
        newhist_btn = findViewById(R.id.newhist_btn);
        newhist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(History.this, newhist.class);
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
        Intent intent = new Intent(History.this, QuizActivity.class);
        startActivity(intent);
        finish();
    }
}

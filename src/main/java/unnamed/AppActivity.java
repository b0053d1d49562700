package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: an AppCompatActivity, the root of the app's base activities. */
public class AppActivity extends AppCompatActivity {
}

package leon.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The app's activity base: while it lives, the activity is an observer of Mediator and gets the
 * Bluetooth link's status changes and received data through update(HashMap).
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mediator.getInstance().addObserver(this);
	}

	@Override
	protected void onDestroy() {
		Mediator.getInstance().removeObserver(this);
		super.onDestroy();
	}

	/**
	 * One Mediator event: "name" is EventBTConnectStatusChanged (info "status") or
	 * EventBTDataReceived (info "data"), "info" a HashMap of those values.
	 */
	public void update(HashMap<String, Object> notification) {
	}
}

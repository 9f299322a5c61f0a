/*
 * Runs a wallet registration form that collects a first name, last name and national number, with
 * a loading panel that replaces the form during work. The confirm button gets a
 * RegisterWalletClickListener bound to this activity, and register reads the three fields and
 * hands them to the presenter. The presenter reports back through the RegisterWalletView methods:
 * showProgress swaps the form for the loading panel and showForm swaps it back. Errors appear as
 * toasts. showSuccess closes with RESULT_OK and showUnknownError closes with RESULT_CANCELED.
 */
package ir.braralin.core.presentation.ui.registerwallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.BaseActivity;
import app.payment.BasePresenter;
import javax.inject.Inject;
import app.payment.RegisterWalletClickListener;
import app.payment.RegisterWalletPresenter;
import app.payment.RegisterWalletView;
import common.ResIds;
import app.payment.ToastUtils;

public class RegisterWalletActivity extends BaseActivity implements RegisterWalletView
{
	/**
	 * Handed to the base class by createPresenter; register later reads the presenter back through
	 * presenterHolder rather than through this field.
	 */
	@Inject public RegisterWalletPresenter presenter;

	private View loadingView;
	private View contentView;

	private Button confirmButton;

	private EditText lastNameInput;
	private EditText firstNameInput;
	private EditText nationalNumberInput;

	private TextView loadingMessage;

	@NonNull
	@Override protected final BasePresenter createPresenter()
	{
		return presenter;
	}

	@Override protected final Object createView()
	{
		return this;
	}

	@Override protected void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( ResIds.LayoutIds.activity_register_wallet );
		// Set up front so that leaving by back, or by any path other than showSuccess, reports
		// cancellation to the caller.
		setResult( RESULT_CANCELED );

		// Lookups must follow setContentView, because before it these calls find no views.
		loadingView = findViewById( ResIds.CardIds.loading_view );
		contentView = findViewById( ResIds.CardIds.register_wallet_content );

		confirmButton = findViewById( ResIds.CardIds.register_wallet_confirm );

		lastNameInput = findViewById( ResIds.CardIds.register_wallet_last_name_input );
		firstNameInput = findViewById( ResIds.CardIds.register_wallet_first_name_input );
		nationalNumberInput = findViewById( ResIds.CardIds.register_wallet_national_number_input );

		loadingMessage = findViewById( ResIds.CardIds.loading_message );

		confirmButton.setOnClickListener( new RegisterWalletClickListener( this ) );
	}

	@Override public final void showForm()
	{
		loadingView.setVisibility( View.GONE );
		contentView.setVisibility( View.VISIBLE );
	}

	@Override public final void showProgress( final String message )
	{
		// The message is set before the swap so the loading panel appears with its text already in
		// place.
		loadingMessage.setText( message );

		contentView.setVisibility( View.GONE );
		loadingView.setVisibility( View.VISIBLE );
	}

	@Override public final void showError( final String message )
	{
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );
	}

	@Override public final void showLastNameError( final String message )
	{
		// Field-specific errors are shown exactly like showError; the input fields themselves are
		// not marked.
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );
	}

	@Override public final void showFirstNameError( final String message )
	{
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );
	}

	@Override public final void showNationalNumberError( final String message )
	{
		ToastUtils.showToastText( this, message, Toast.LENGTH_SHORT );
	}

	@Override public final void showSuccess()
	{
		ToastUtils.showToastText( this, "Registered :D", Toast.LENGTH_SHORT );

		loadingView.setVisibility( View.GONE );
		contentView.setVisibility( View.VISIBLE );

		// The result is set before finish so the caller receives RESULT_OK.
		setResult( RESULT_OK );
		finish();
	}

	@Override public final void showUnknownError( final String message )
	{
		// A long toast is used because the screen closes immediately afterwards.
		ToastUtils.showToastText( this, message, Toast.LENGTH_LONG );

		setResult( RESULT_CANCELED );
		finish();
	}

	@NonNull
	@Override protected final String getScreenName()
	{
		return "Resid::RegisterWalletActivity";
	}

	// Passes the form input to the presenter; used by the confirm button's listener.
	public static void register( final RegisterWalletActivity target )
	{
		// The presenter comes from the base class holder and must be a RegisterWalletPresenter, or
		// this cast throws ClassCastException.
		RegisterWalletPresenter walletPresenter = (RegisterWalletPresenter) target.presenterHolder.presenter;

		// Raw text is read with no trimming or checks, so empty fields reach the presenter as
		// empty strings.
		String firstName = target.firstNameInput.getText().toString();

		String lastName = target.lastNameInput.getText().toString();

		String nationalNumber = target.nationalNumberInput.getText().toString();

		walletPresenter.register( firstName, lastName, nationalNumber );
	}
}

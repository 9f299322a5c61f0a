/*
 * Formats and shows one row of a list: it binds a name label, a content label and an add button,
 * and wires two click actions to a shared ItemActionListener. formatCardNumber is a static helper
 * that converts the digits of a card number and splits them into space-separated blocks.
 */
package ir.braralin.ui.cashout;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.braralin.R;

import app.payment.DigitConverter;
import app.payment.ItemActionListener;
import app.payment.ItemClickListener;
import app.payment.ItemSelectListener;
import app.payment.OptionItem;

public class CashoutViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.bankNameTextView)
	public TextView nameTextView;

	@BindView(R.id.addButton)
	public ImageButton addButton;

	@BindView(R.id.contentTextView)
	public TextView contentTextView;

	public OptionItem listener;

	public CashoutViewHolder(View itemView, ItemActionListener listener) {
		super(itemView);
		// Binding must come before the listeners are attached, because addButton is null until
		// ButterKnife fills it.
		ButterKnife.bind(this, itemView);
		// The add button and the whole row get different handlers, but both receive this holder
		// and the same listener.
		addButton.setOnClickListener(new ItemClickListener(this, listener));
		itemView.setOnClickListener(new ItemSelectListener(this, listener));

	}

	// Groups the converted digits in blocks of four.
	public static String formatCardNumber(String cardNumber){
		// Null or empty input is returned unchanged, before any digit conversion.
		if (TextUtils.isEmpty(cardNumber)) {
			return cardNumber;
		}

		String card = DigitConverter.toPersianDigits(cardNumber);

		// With a converted string of ten characters, the third branch runs and gives blocks of 4,
		// 4 and 2. Anything past twelve characters stays in one final block.
		if (card.length() < 5){
			return card;
		}else if (card.length() < 9){
			return String.format("%s %s",card.substring(0, 4), card.substring(4));
		}else if (card.length() < 13){
			return String.format("%s %s %s", card.substring(0, 4), card.substring(4, 8),
					card.substring(8));
		}else {
			return String.format("%s %s %s %s", card.substring(0, 4), card.substring(4, 8),
					card.substring(8, 12), card.substring(12));
		}
	}
}

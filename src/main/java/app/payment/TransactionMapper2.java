/*
 * Converts a Gson Transaction into a Transaction2. Scalar fields and outcome are copied as they
 * are, payer and merchant go through MerchantMapper2.toMerchant, and the type string becomes an
 * int code.
 */
package app.payment;

public final class TransactionMapper2 extends BaseFunction {
    @Override
    public final Object apply(Object arg) throws Exception {
    	Transaction in = (Transaction) arg;
    	new MerchantMapper2();
    	String token = in.token;
    	Long amount = in.amount;
    	Long promotion = in.promotion;
    	Merchant payer = MerchantMapper2.toMerchant(in.payer);
    	Merchant merchant = MerchantMapper2.toMerchant(in.merchant);
    	String description = in.description;
    	String created = in.created;

    	// transactionType takes precedence over type: type is read only when transactionType is
    	// null, and the code is -1 when both are null.
    	int transactionType;
    	if (in.transactionType == null) {
    		if (in.type == null) {
    			transactionType = -1;
    		} else {
    			// Codes: charge 0, cashout 1, income 2, outcome 3, demand 4, debt 5. Matching is
    			// case-sensitive, so for example "Debt" falls to the default, -1.
    			switch (in.type) {
    				case "cashout":
    					transactionType = 1;
    					break;
    				case "debt":
    					transactionType = 5;
    					break;
    				case "income":
    					transactionType = 2;
    					break;
    				case "outcome":
    					transactionType = 3;
    					break;
    				case "demand":
    					transactionType = 4;
    					break;
    				case "charge":
    					transactionType = 0;
    					break;
    				default:
    					transactionType = -1;
    					break;
    			}
    		}
    	} else {
    		// Example: transactionType "income" with type "debt" gives 2, since type is not read
    		// on this branch.
    		switch (in.transactionType) {
    			case "cashout":
    				transactionType = 1;
    				break;
    			case "debt":
    				transactionType = 5;
    				break;
    			case "income":
    				transactionType = 2;
    				break;
    			case "outcome":
    				transactionType = 3;
    				break;
    			case "demand":
    				transactionType = 4;
    				break;
    			case "charge":
    				transactionType = 0;
    				break;
    			default:
    				transactionType = -1;
    				break;
    		}
    	}

    	PaymentOutcome outcome = in.outcome;

    	return new Transaction2(token, amount, promotion, payer, merchant, description, created, transactionType, outcome);
    }
}

package app.bonus.api.client.types;

/**
 * The kinds of code the bonus API makes: the member's employee code, the company's invitation for
 * employees, and a coupon worth some coins.
 */
public enum QrType {
	qrtEmployee,
	qrtCompanyInvite,
	qrtCoupon
}

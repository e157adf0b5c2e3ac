// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.store.Store.list;
import static standin.store.StoreServer.fail;
import static standin.store.StoreServer.ok;

/**
 * Account endpoints: sign-in, sign-up and verification, OTPs, passwords, guest users, profile, addresses, logout,
 * and the check of a customer before an order.
 * The state (customers with their passwords, codes and addresses, and the guest users handed out) is held per
 * server, seeded from the data file's "accounts" key. A user is the app's qes_app_user_id ("userid" in the
 * requests); is_active is "0" for an account not verified yet, "1" for an active customer, "2" for a guest.
 * User replies carry the GetLoginData shape ({status, msg, password_available, user{qes_app_user_id, ...}}).
 *
 * The PostParseGet form posts (sign-up, sign-in...) go to NEW_CRM1_URL itself, ".../api_&lt;stable version&gt;/":
 * that name routes them by their "module" field to the endpoint of that name.
 *
 * Codes (sign-up verification, login OTP, forgot password) are random digits the server issues; a test reads
 * them as a user reads a mail or a text: {@link #lastCode(StoreServer, String)}. Other areas check a customer's
 * current password with {@link #passwordMatches(StoreServer, String, String)}.
 */
public final class AccountEndpoints {

	private static final Map<StoreServer, AccountEndpoints> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());
	private static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
	private static final SecureRandom RANDOM = new SecureRandom();

	private final Store mStore;
	private final Map<String, JSONObject> mUsers = new LinkedHashMap<>();
	private final Map<String, String> mCodes = new HashMap<>();
	private final Map<String, StoreServer.Endpoint> mModules = new HashMap<>();
	private int mLastUserId;
	private int mLastAddressId;

	private AccountEndpoints(Store store) throws Exception {
		mStore = store;
		JSONObject seed = store.data().optJSONObject("accounts");
		for (JSONObject c : list(seed == null ? null : seed.optJSONArray("customers"))) {
			JSONObject user = new JSONObject(c.toString());
			if (user.optString("group_id").isEmpty()) {
				user.put("group_id", defaultGroup());
			}
			if (user.optString("referral_code").isEmpty()) {
				user.put("referral_code", referralCode());
			}
			if (user.optJSONArray("addresses") == null) {
				user.put("addresses", new JSONArray());
			}
			for (JSONObject a : list(user.getJSONArray("addresses"))) {
				mLastAddressId = Math.max(mLastAddressId, a.optInt("address_id"));
			}
			mUsers.put(user.getString("id"), user);
			mLastUserId = Math.max(mLastUserId, user.optInt("id"));
		}
	}

	static void register(StoreServer server) {
		AccountEndpoints accounts;
		try {
			accounts = new AccountEndpoints(server.store());
		} catch (Exception e) {
			throw new IllegalStateException("bad accounts data: " + e, e);
		}
		SERVERS.put(server, accounts);

		// LoginUserInfo{userid (the guest's), email, password, device_id, device_type, device_token, seller_id,
		// ip_address}; form module: {email, password, device_type, device_token, supplierid}. An account not
		// verified yet signs in with is_active "0" (the app then asks for its code).
		accounts.add(server, "SigninWebservice", call -> {
			JSONObject user = accounts.customer(call.get("email"));
			if (user == null || user.optString("password").isEmpty() || !user.optString("password").equals(call.get("password"))) {
				return fail("Invalid email or password");
			}
			return accounts.userReply(user, "Login successful");
		});

		// Form module {first_name, last_name, email, password, device_type, device_token, supplierid}: a new
		// account, not active until the code sent to its e-mail is verified.
		accounts.add(server, "SignupWebservice", call -> {
			String email = call.get("email");
			if (call.get("first_name").isEmpty() || call.get("last_name").isEmpty() || call.get("password").isEmpty()) {
				return fail("Please fill all mandatory fields");
			}
			if (!email.matches(EMAIL)) {
				return fail("Please enter a valid e-mail address");
			}
			if (accounts.customer(email) != null) {
				return fail("An account with this e-mail already exists");
			}
			JSONObject user = accounts.newUser("0");
			user.put("email", email).put("password", call.get("password")).put("first_name", call.get("first_name"))
					.put("last_name", call.get("last_name")).put("referral_code", accounts.referralCode());
			accounts.issue(user, "verify_code");
			return accounts.userReply(user, "A verification code has been sent to " + email);
		});

		// VerifyCodeInfo{email, signup_mode (FragmentVerification puts the code there), ...}; form module
		// {email, code, supplierid}: the right code activates the account and signs it in.
		accounts.add(server, "VerifyEmailWebservice", call -> {
			JSONObject user = accounts.customer(call.get("email"));
			String code = call.get("code").isEmpty() ? call.get("signup_mode") : call.get("code");
			if (user == null) {
				return fail("No account found for " + call.get("email"));
			}
			if (!"0".equals(user.optString("is_active"))) {
				return fail("This account is already verified, please sign in");
			}
			if (code.isEmpty() || !code.equals(user.optString("verify_code"))) {
				return fail("Invalid verification code");
			}
			user.remove("verify_code");
			user.put("is_active", "1");
			return accounts.userReply(user, "Your account has been verified");
		});

		// ResendPasswordInfo{username (the e-mail), userid, ...}; form module {email, supplierid}.
		accounts.add(server, "RecentVerificationWebservice", call -> {
			String email = call.get("email").isEmpty() ? call.get("username") : call.get("email");
			JSONObject user = email.isEmpty() ? accounts.user(call.get("userid")) : accounts.customer(email);
			if (user == null || "2".equals(user.optString("is_active"))) {
				return fail("No account found for " + email);
			}
			if (!"0".equals(user.optString("is_active"))) {
				return fail("This account is already verified, please sign in");
			}
			accounts.issue(user, "verify_code");
			return ok("A new verification code has been sent to " + user.optString("email"));
		});

		// Login with OTP (FragmentLoginScreen, FragmentVerificationWithOtp): GetUserloginWithOtp{email, device_id,
		// device_type, device_token}; the OTP goes to the e-mail and the mobile. FetchUserLoginWithOtp and
		// FetchResendVerificationLoginWithotpService read these two replies at the top level.
		server.addTopLevel("LoginWithOtpWebservice", call -> accounts.sendOtp(call.get("email")));
		server.addTopLevel("ResendLoginWithOtpWebservice", call -> accounts.sendOtp(call.get("email")));

		// VerifyLoginWithOtpInfo{email, otp}: the OTP signs the account in, once.
		accounts.add(server, "VerifyLoginWithOtpWebservice", call -> {
			JSONObject user = accounts.customer(call.get("email"));
			if (user == null || call.get("otp").isEmpty() || !call.get("otp").equals(user.optString("otp"))) {
				return fail("Invalid OTP");
			}
			user.remove("otp");
			return accounts.userReply(user, "Login successful");
		});

		// SocialLoginInfo{email, first_name, last_name, social_id, login_type, image_url, mobile, ...}: the provider
		// vouches for the e-mail, so the account is active; a new e-mail gets a new account without a password.
		accounts.add(server, "SocialLoginWebservice", call -> {
			String email = call.get("email");
			if (!email.matches(EMAIL)) {
				return fail("Your " + call.get("login_type") + " account gives no e-mail address");
			}
			JSONObject user = accounts.customer(email);
			if (user == null) {
				user = accounts.newUser("1");
				user.put("email", email).put("password", "").put("first_name", call.get("first_name"))
						.put("last_name", call.get("last_name")).put("mobile", call.get("mobile"))
						.put("referral_code", accounts.referralCode());
			}
			user.remove("verify_code");
			user.put("is_active", "1");
			return accounts.userReply(user, "Login successful");
		});

		// ForgotPasswordInfo{email, device_id, device_token, device_type, password_available}: a code to the
		// e-mail (and the mobile: sms_country "1"); data.user tells the app where it went.
		accounts.add(server, "SendCodePasswordWebservice", call -> {
			JSONObject user = accounts.customer(call.get("email"));
			if (user == null) {
				return fail("No account found for " + call.get("email"));
			}
			accounts.issue(user, "reset_code");
			user.remove("reset_verified");
			String mobile = user.optString("mobile");
			return ok("A verification code has been sent to " + user.optString("email") + (mobile.isEmpty() ? "" : " and " + mobile))
					.put("password_available", user.optString("password").isEmpty() ? "0" : "1")
					.put("sms_country", mobile.isEmpty() ? "0" : "1")
					.put("user", new JSONObject().put("qes_app_user_id", user.getString("id"))
							.put("app_user_email", user.optString("email")).put("app_user_mobileno", mobile)
							.put("phone_code", user.optString("phone_code")));
		});

		// VerifyCodeForgotInfo{email, code, forgot_password}: the right code allows one password reset.
		accounts.add(server, "VerifyCodeWebservice", call -> {
			JSONObject user = accounts.customer(call.get("email"));
			if (user == null || call.get("code").isEmpty() || !call.get("code").equals(user.optString("reset_code"))) {
				return fail("Invalid verification code");
			}
			user.remove("reset_code");
			user.put("reset_verified", true);
			return ok("Code verified, please enter your new password");
		});

		// ResetPasswordInfo{confirm_password, new_password, userid (FragmentResetPassword sends the e-mail)}.
		accounts.add(server, "ResetPasswordWebservice", call -> {
			String id = call.get("userid");
			JSONObject user = id.contains("@") ? accounts.customer(id) : accounts.user(id);
			if (user == null || !user.optBoolean("reset_verified")) {
				return fail("Please verify the code sent to you first");
			}
			String password = accounts.newPassword(call);
			if (password == null) {
				return fail("New password and confirm password do not match");
			}
			user.put("password", password);
			user.remove("reset_verified");
			return ok("Your password has been reset, please sign in");
		});

		// ChangePasswordInfo{email, current_password, new_password, confirm_password}; form module {userid, ...}.
		accounts.add(server, "ChangePasswordWebservice", call -> {
			JSONObject user = call.get("email").isEmpty() ? accounts.user(call.get("userid")) : accounts.customer(call.get("email"));
			if (user == null || "2".equals(user.optString("is_active"))) {
				return fail("Please sign in first");
			}
			if (user.optString("password").isEmpty() || !user.optString("password").equals(call.get("current_password"))) {
				return fail("Your current password is incorrect");
			}
			String password = accounts.newPassword(call);
			if (password == null) {
				return fail("New password and confirm password do not match");
			}
			user.put("password", password);
			return ok("Your password has been changed");
		});

		// GuestUserInfo{device_id, device_type, device_token, seller_id}: a new guest each call.
		accounts.add(server, "GuestUserWebservice", call -> {
			JSONObject guest = accounts.newUser("2").put("device_id", call.get("device_id"));
			return ok("Guest user").put("qes_app_user_id", guest.getString("id")).put("is_active", "2")
					.put("group_id", guest.getString("group_id"));
		});

		// LogoutInfo{device_id, seller_id}; form module {userid}: the device goes on as a new guest, or to the
		// login screen when the store has no guest login (guest_login of the version reply).
		accounts.add(server, "SignOutWebservice", call -> {
			JSONObject guest = accounts.newUser("2").put("device_id", call.get("device_id"));
			return ok("You have been logged out").put("qes_app_user_id", guest.getString("id")).put("is_active", "2")
					.put("group_id", guest.getString("group_id"))
					.put("guest_login", accounts.mStore.data().getJSONObject("version").optString("guest_login", "1"));
		});

		// ViewProfileInfo{userid, seller_id}; form module {userid, supplierid}.
		accounts.add(server, "ViewUserProfileWebservice", call -> {
			JSONObject user = accounts.user(call.get("userid"));
			if (user == null || "2".equals(user.optString("is_active"))) {
				return fail("Customer not found");
			}
			return accounts.userReply(user, "Profile details");
		});

		// CheckCustomerStatus{userid, email, seller_id}: asked before placing an order. FragmentPaymentFinal signs the
		// customer out with the message on status "5" (an account that is gone or not active), else places the order.
		server.add("CheckCustomerStatusWebservice", call -> {
			JSONObject user = accounts.user(call.get("userid"));
			if (user == null || !"1".equals(user.optString("is_active"))) {
				return fail("Your account is not active, please sign in again").put("status", "5");
			}
			return ok("Customer is active");
		});

		// UpdateUserProfileInfo{userid, first_name, last_name, address1, address2, mobile, country, country_id,
		// state, state_id, city, zipcode, company_name, contact_no, phone_code}. state_id is the region_id of the
		// state list; the state's name is the region's (the app sends it empty when the state was not changed).
		accounts.add(server, "UpdateUserProfileWebserviceNew", call -> {
			JSONObject user = accounts.user(call.get("userid"));
			if (user == null || "2".equals(user.optString("is_active"))) {
				return fail("Customer not found");
			}
			if (call.get("first_name").isEmpty()) {
				return fail("Please enter your first name");
			}
			JSONObject country = accounts.country(call.get("country_id"));
			String state = accounts.regionName(call.get("country_id"), call.get("state_id"));
			user.put("first_name", call.get("first_name")).put("last_name", call.get("last_name"))
					.put("address1", call.get("address1")).put("address2", call.get("address2"))
					.put("mobile", call.get("mobile")).put("country_id", call.get("country_id"))
					.put("country", call.get("country").isEmpty() && country != null ? country.optString("name") : call.get("country"))
					.put("state", state.isEmpty() ? call.get("state") : state).put("state_id", call.get("state_id"))
					.put("city", call.get("city")).put("zipcode", call.get("zipcode")).put("company", call.get("company_name"))
					.put("contact_no", call.get("contact_no")).put("phone_code", call.get("phone_code"));
			return accounts.userReply(user, "Your profile has been updated");
		});

		// GetAllAddressInfo{userid, email, seller_id}: the customer's addresses, the default first.
		accounts.add(server, "GetAllAddressWebservice", call -> {
			JSONObject user = accounts.user(call.get("userid"));
			if (user == null) {
				return fail("Customer not found");
			}
			JSONArray addresses = new JSONArray();
			for (JSONObject a : list(user.getJSONArray("addresses"))) {
				if ("1".equals(a.optString("is_default"))) {
					addresses.put(accounts.addressReply(a));
				}
			}
			for (JSONObject a : list(user.getJSONArray("addresses"))) {
				if (!"1".equals(a.optString("is_default"))) {
					addresses.put(accounts.addressReply(a));
				}
			}
			return addresses.length() == 0 ? fail("No address found") : ok("Addresses").put("address", addresses);
		});

		// AddAddressInfo{type "add", userid, email, firstname, lastname, street, street1, city, region, region_id,
		// postcode, country_id, telephone, company, is_default}, EditAddressInfo{type "edit", userid, address_id,
		// firstname, lastname, street, street1, city, region, postcode, country_id, telephone, landmark,
		// address_type}, DeleteAddressInfo{type "delete", userid, email, address_id}. A customer's first address
		// is the default; the default can't be deleted.
		accounts.add(server, "AddAddressWebservice", call -> {
			JSONObject user = accounts.user(call.get("userid"));
			if (user == null) {
				return fail("Customer not found");
			}
			JSONArray addresses = user.getJSONArray("addresses");
			String type = call.get("type");
			if (type.equals("add")) {
				if (accounts.missingAddressField(call)) {
					return fail("Please fill all mandatory fields");
				}
				JSONObject address = new JSONObject().put("address_id", String.valueOf(++accounts.mLastAddressId));
				accounts.fillAddress(address, call);
				address.put("region_id", call.get("region_id")).put("company", call.get("company"));
				boolean isDefault = addresses.length() == 0 || "1".equals(call.get("is_default"));
				if (isDefault) {
					for (JSONObject a : list(addresses)) {
						a.put("is_default", "0");
					}
				}
				address.put("is_default", isDefault ? "1" : "0");
				addresses.put(address);
				return ok("Address added successfully").put("address_id", address.getString("address_id"));
			}
			int index = accounts.addressIndex(addresses, call.get("address_id"));
			if (!type.equals("edit") && !type.equals("delete")) {
				return fail("Unknown address request " + type);
			}
			if (index < 0) {
				return fail("Address not found");
			}
			JSONObject address = addresses.getJSONObject(index);
			if (type.equals("delete")) {
				if ("1".equals(address.optString("is_default"))) {
					return fail("The default address can not be deleted");
				}
				addresses.remove(index);
				return ok("Address deleted successfully");
			}
			if (accounts.missingAddressField(call)) {
				return fail("Please fill all mandatory fields");
			}
			accounts.fillAddress(address, call);
			address.put("region_id", accounts.regionId(call.get("country_id"), call.get("region")));
			return ok("Address updated successfully").put("address_id", address.getString("address_id"));
		});

		// The PostParseGet form posts: routed by their "module" field.
		String root = "api_" + server.store().data().optJSONObject("version").optString("stable_version").replace(".", "_");
		server.add(root, call -> {
			StoreServer.Endpoint endpoint = accounts.mModules.get(call.get("module"));
			return endpoint == null ? fail("Unknown module " + call.get("module")) : endpoint.reply(call);
		});
	}

	/**
	 * The last code (sign-up verification code, login OTP or forgot-password code) a server sent to an e-mail
	 * address (any case) or a mobile number, null if none was sent there.
	 */
	public static String lastCode(StoreServer server, String emailOrMobile) {
		AccountEndpoints accounts = SERVERS.get(server);
		synchronized (server.store()) {
			return accounts.mCodes.get(emailOrMobile.trim().toLowerCase(Locale.ROOT));
		}
	}

	/** Whether the password is the current one of the customer with the id (for calls that ask for it again). */
	public static boolean passwordMatches(StoreServer server, String userId, String password) {
		AccountEndpoints accounts = SERVERS.get(server);
		synchronized (server.store()) {
			JSONObject user = accounts.user(userId == null ? "" : userId.trim());
			return user != null && !user.optString("password").isEmpty() && user.optString("password").equals(password);
		}
	}

	private void add(StoreServer server, String name, StoreServer.Endpoint endpoint) {
		server.add(name, endpoint);
		mModules.put(name, endpoint);
	}

	// ---------------------------------------------------------------- users

	private JSONObject user(String id) {
		return id.isEmpty() ? null : mUsers.get(id);
	}

	/** The customer (not a guest) with the e-mail, any case. */
	private JSONObject customer(String email) {
		for (JSONObject u : mUsers.values()) {
			if (!email.isEmpty() && !"2".equals(u.optString("is_active")) && u.optString("email").equalsIgnoreCase(email)) {
				return u;
			}
		}
		return null;
	}

	private JSONObject newUser(String isActive) throws Exception {
		JSONObject user = new JSONObject().put("id", String.valueOf(++mLastUserId)).put("is_active", isActive)
				.put("group_id", defaultGroup()).put("addresses", new JSONArray());
		mUsers.put(user.getString("id"), user);
		return user;
	}

	private String defaultGroup() {
		return mStore.seller().optString("default_group_id", "1");
	}

	private String referralCode() {
		String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		while (true) {
			StringBuilder code = new StringBuilder("OJ");
			for (int i = 0; i < 6; i++) {
				code.append(letters.charAt(RANDOM.nextInt(letters.length())));
			}
			boolean used = false;
			for (JSONObject u : mUsers.values()) {
				used |= u.optString("referral_code").equals(code.toString());
			}
			if (!used) {
				return code.toString();
			}
		}
	}

	/** A new random code in the user's field, "sent" to the e-mail and the mobile. */
	private String issue(JSONObject user, String field) throws Exception {
		String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
		user.put(field, code);
		mCodes.put(user.optString("email").toLowerCase(Locale.ROOT), code);
		if (!user.optString("mobile").isEmpty()) {
			mCodes.put(user.optString("mobile"), code);
		}
		return code;
	}

	private JSONObject sendOtp(String email) throws Exception {
		JSONObject user = customer(email);
		if (user == null) {
			return fail("No account found for " + email);
		}
		if ("0".equals(user.optString("is_active"))) {
			return fail("Please verify your account first");
		}
		issue(user, "otp");
		String mobile = user.optString("mobile");
		return ok("An OTP has been sent to " + user.optString("email") + (mobile.isEmpty() ? "" : " and " + mobile))
				.put("mobile", mobile).put("email", user.optString("email"));
	}

	/** new_password when it is given and confirm_password matches it, else null. */
	private String newPassword(StoreServer.Call call) {
		String password = call.get("new_password");
		return password.isEmpty() || !password.equals(call.get("confirm_password")) ? null : password;
	}

	/** {status, msg, password_available, sms_country, user} as the app stores it (GetLoginData). */
	private JSONObject userReply(JSONObject u, String msg) throws Exception {
		JSONObject country = country(u.optString("country_id"));
		JSONObject user = new JSONObject();
		user.put("qes_app_user_id", u.getString("id"));
		user.put("app_user_firstname", u.optString("first_name"));
		user.put("app_user_lastname", u.optString("last_name"));
		user.put("app_user_email", u.optString("email"));
		user.put("app_user_company_name", u.optString("company"));
		user.put("app_user_address1", u.optString("address1"));
		user.put("app_user_address2", u.optString("address2"));
		user.put("app_user_city_id", u.optString("city"));
		user.put("city_name", u.optString("city"));
		user.put("app_user_state_name", u.optString("state"));
		user.put("app_user_state_id", u.optString("state_id"));
		user.put("app_user_country_id", u.optString("country_id"));
		user.put("country_name", u.optString("country"));
		user.put("country_code_iso_2", country == null ? "" : country.optString("iso2_code"));
		user.put("country_code_iso_3", country == null ? "" : country.optString("iso3_code"));
		user.put("country_status", "");
		user.put("app_user_zip_id", u.optString("zipcode"));
		user.put("app_user_mobileno", u.optString("mobile"));
		user.put("app_user_contactno", u.optString("contact_no"));
		user.put("phone_code", u.optString("phone_code"));
		user.put("is_active", u.optString("is_active"));
		user.put("group_id", u.optString("group_id"));
		user.put("referral_code", u.optString("referral_code"));
		user.put("error_msg", "");
		for (String key : new String[]{"sales_representative", "sales_representative_title", "help_us_serve_id",
				"help_us_title", "resale_id", "resale_certificate"}) {
			user.put(key, u.optString(key));
		}
		return ok(msg).put("password_available", u.optString("password").isEmpty() ? "0" : "1")
				.put("sms_country", u.optString("mobile").isEmpty() ? "0" : "1").put("user", user);
	}

	// ---------------------------------------------------------------- addresses

	private int addressIndex(JSONArray addresses, String addressId) {
		for (int i = 0; i < addresses.length(); i++) {
			if (!addressId.isEmpty() && addresses.optJSONObject(i).optString("address_id").equals(addressId)) {
				return i;
			}
		}
		return -1;
	}

	private boolean missingAddressField(StoreServer.Call call) {
		for (String key : new String[]{"firstname", "street", "city", "postcode", "country_id", "telephone"}) {
			if (call.get(key).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/** The fields add and edit both send. */
	private void fillAddress(JSONObject address, StoreServer.Call call) throws Exception {
		for (String key : new String[]{"firstname", "lastname", "street", "street1", "city", "region", "postcode",
				"country_id", "telephone"}) {
			address.put(key, call.get(key));
		}
	}

	private JSONObject addressReply(JSONObject a) throws Exception {
		JSONObject country = country(a.optString("country_id"));
		JSONObject o = new JSONObject();
		for (String key : new String[]{"address_id", "firstname", "lastname", "street", "street1", "city", "region",
				"region_id", "country_id", "postcode", "telephone", "company", "is_default"}) {
			o.put(key, a.optString(key));
		}
		return o.put("country_name", country == null ? "" : country.optString("name"));
	}

	private JSONObject country(String id) {
		for (JSONObject c : list(mStore.data().optJSONArray("countries"))) {
			if (!id.isEmpty() && (id.equalsIgnoreCase(c.optString("country_id")) || id.equalsIgnoreCase(c.optString("iso2_code")))) {
				return c;
			}
		}
		return null;
	}

	/** The name of the country's state with the region_id, "" if it has none by that id. */
	private String regionName(String countryId, String regionId) {
		JSONObject country = country(countryId);
		for (JSONObject s : list(country == null ? null : country.optJSONArray("states"))) {
			if (!regionId.isEmpty() && s.optString("region_id").equals(regionId)) {
				return s.optString("name");
			}
		}
		return "";
	}

	/** The id of the country's state with the name, "" if it has none by that name. */
	private String regionId(String countryId, String name) {
		JSONObject country = country(countryId);
		for (JSONObject s : list(country == null ? null : country.optJSONArray("states"))) {
			if (s.optString("name").equalsIgnoreCase(name)) {
				return s.optString("region_id");
			}
		}
		return "";
	}
}

// Stand-in for the store's web API (the real one can't be reached here); used by tests and local runs.
package standin.store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.store.Store.list;
import static standin.store.Store.num;
import static standin.store.StoreServer.fail;
import static standin.store.StoreServer.ok;

/**
 * Wallet, bank accounts, notifications, newsletter, feedback and contact endpoints. The state (wallets with
 * their transactions, bank accounts, notifications per customer, newsletter subscribers, feedback
 * submissions) is held per server, seeded from the data file's "wallet" key. The checkout (CartEndpoints)
 * reads the same balance and takes what an order pays from the wallet as a debit. Customers are the app's
 * qes_app_user_id ("userid" in the requests); one without a wallet gets an empty one on first use.
 *
 * Public API for tests: {@link #newsletterEmails(StoreServer)}, {@link #feedbackSubmissions(StoreServer)} and
 * {@link #notifications(StoreServer, String)}.
 */
public final class WalletEndpoints {

	private static final Map<StoreServer, WalletEndpoints> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());
	private static final String EMAIL = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
	private static final SecureRandom RANDOM = new SecureRandom();

	private final Store mStore;
	private final List<JSONObject> mWallets = new ArrayList<>();
	private final List<JSONObject> mBanks = new ArrayList<>();
	private final List<JSONObject> mNotifications = new ArrayList<>();
	private final List<JSONObject> mFormFields = new ArrayList<>();
	private final List<String> mSubscribers = new ArrayList<>();
	private final List<JSONObject> mSubmissions = new ArrayList<>();
	private int mLastWalletId;
	private int mLastTransactionId;
	private int mLastBankId;

	private WalletEndpoints(Store store) throws Exception {
		mStore = store;
		JSONObject seed = store.data().optJSONObject("wallet");
		if (seed == null) {
			seed = new JSONObject();
		}
		for (JSONObject w : list(seed.optJSONArray("wallets"))) {
			JSONObject wallet = new JSONObject(w.toString());
			mWallets.add(wallet);
			mLastWalletId = Math.max(mLastWalletId, wallet.optInt("wallet_id"));
			for (JSONObject t : list(wallet.optJSONArray("transactions"))) {
				mLastTransactionId = Math.max(mLastTransactionId, t.optInt("transaction_id"));
			}
		}
		for (JSONObject b : list(seed.optJSONArray("bank_accounts"))) {
			mBanks.add(new JSONObject(b.toString()));
			mLastBankId = Math.max(mLastBankId, b.optInt("bank_id"));
		}
		for (JSONObject n : list(seed.optJSONArray("notifications"))) {
			mNotifications.add(new JSONObject(n.toString()));
		}
		JSONObject form = seed.optJSONObject("feedback_form");
		mFormFields.addAll(list(form == null ? null : form.optJSONArray("fields")));
	}

	static void register(StoreServer server) {
		WalletEndpoints wallet;
		try {
			wallet = new WalletEndpoints(server.store());
		} catch (Exception e) {
			throw new IllegalStateException("bad wallet data: " + e, e);
		}
		SERVERS.put(server, wallet);

		// MyWalletInfo{userid, seller_id}: balance, transactions (latest first), bank accounts, referral code.
		server.add("WalletTransction", call -> {
			if (call.get("userid").isEmpty()) {
				return fail("Please login to see your wallet");
			}
			return wallet.walletReply(wallet.wallet(call.get("userid")));
		});

		// AddBankInfo{userid, seller_id, bank_name, bank_account_number, bank_ifsc, type "add"} and
		// UpdateBankInfo{..., type "update", bank_id}.
		server.add("AddBankDeatils", call -> {
			String userId = call.get("userid");
			if (userId.isEmpty()) {
				return fail("Please login to add bank details");
			}
			if (call.get("bank_name").isEmpty() || call.get("bank_account_number").isEmpty() || call.get("bank_ifsc").isEmpty()) {
				return fail("Please enter the bank name, account number and IFSC code");
			}
			if ("add".equals(call.get("type"))) {
				JSONObject bank = new JSONObject().put("bank_id", String.valueOf(++wallet.mLastBankId))
						.put("customer_id", userId).put("created_at", now());
				wallet.mBanks.add(fillBank(bank, call));
				return ok("Bank details added successfully");
			}
			if ("update".equals(call.get("type"))) {
				JSONObject bank = wallet.bank(userId, call.get("bank_id"));
				if (bank == null) {
					return fail("Bank account not found");
				}
				fillBank(bank, call);
				return ok("Bank details updated successfully");
			}
			return fail("Unknown request type " + call.get("type"));
		});

		// DeleteBankInfo{userid, seller_id, bank_id}.
		server.add("DeleteBankDeatils", call -> {
			JSONObject bank = wallet.bank(call.get("userid"), call.get("bank_id"));
			if (bank == null) {
				return fail("Bank account not found");
			}
			wallet.mBanks.remove(bank);
			return ok("Bank details deleted successfully");
		});

		// SendRequesBanktInfo{userid, bank_id, seller_id}: a request to withdraw the whole wallet balance to one of
		// the customer's bank accounts (the app sends no amount). As in the app (FragmentMyWallet), the version
		// reply's wallet_max_withdrawal is the balance needed before a withdrawal, and wallet_withdrawal_date the
		// days of the month one may be asked for. On success the balance goes down by a debit transaction.
		server.add("SendBankRequest", call -> {
			String userId = call.get("userid");
			JSONObject bank = wallet.bank(userId, call.get("bank_id"));
			if (bank == null) {
				return fail("Please select one of your bank accounts");
			}
			JSONObject customerWallet = wallet.wallet(userId);
			double amount = balance(customerWallet);
			if (amount <= 0) {
				return fail("There is no amount in your wallet to withdraw");
			}
			JSONObject version = wallet.mStore.data().optJSONObject("version");
			String min = version == null ? "" : version.optString("wallet_max_withdrawal").trim();
			if (!min.isEmpty() && amount < number(min)) {
				return fail("You can only request withdrawal if you have amount more than " + min);
			}
			String days = version == null ? "" : version.optString("wallet_withdrawal_date").trim();
			if (!days.isEmpty()) {
				String today = String.format(Locale.ROOT, "%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
				boolean allowed = false;
				for (String day : days.split(",")) {
					allowed |= day.trim().equals(today);
				}
				if (!allowed) {
					return fail("You can request a withdrawal on the " + days + " of every month");
				}
			}
			String number = bank.optString("bank_account_number");
			String last = number.length() > 4 ? number.substring(number.length() - 4) : number;
			wallet.addTransaction(customerWallet, "Withdrawal to " + bank.optString("bank_name") + " account ending " + last,
					0, amount, "pending");
			return ok("Your withdrawal request has been sent");
		});

		// ListNotificationInfo{userid, seller_id}: the customer's notifications, latest first.
		server.add("NotificationListWebservice", call -> {
			JSONArray details = wallet.notifications(call.get("userid"));
			return details.length() == 0 ? fail("No notifications found") : ok("Notifications").put("details", details);
		});

		// ReadNotificationInfo{userid, notification_id, seller_id}: marks it read.
		server.add("UpdateNotificationWebservice", call -> {
			JSONObject n = wallet.notification(call.get("userid"), call.get("notification_id"));
			if (n == null) {
				return fail("Notification not found");
			}
			n.put("is_read", "1");
			return ok("Notification marked as read");
		});

		// ReadNotificationInfo{userid, notification_id, seller_id}: deletes it; the reply lists those left.
		server.add("DeleteNotificationWebservice", call -> {
			JSONObject n = wallet.notification(call.get("userid"), call.get("notification_id"));
			if (n == null) {
				return fail("Notification not found");
			}
			wallet.mNotifications.remove(n);
			JSONArray details = wallet.notifications(call.get("userid"));
			return ok(details.length() == 0 ? "No notifications found" : "Notification deleted").put("details", details);
		});

		// NewsletterInfo{email, seller_id}.
		server.add("subscribeForNewsWebservice", call -> {
			String email = call.get("email");
			if (!email.matches(EMAIL)) {
				return fail("Please enter a valid e-mail address");
			}
			for (String subscriber : wallet.mSubscribers) {
				if (subscriber.equalsIgnoreCase(email)) {
					return fail(email + " is already subscribed to our newsletter");
				}
			}
			wallet.mSubscribers.add(email);
			return ok("Thank you for subscribing to our newsletter");
		});

		// FeedbackForm{seller_id}: the form's fields; a field with options is a choice of images.
		server.add("GetFeedbackForm", call -> {
			JSONArray detail = new JSONArray();
			for (JSONObject f : wallet.mFormFields) {
				JSONObject field = new JSONObject().put("field_name", f.optString("field_name")).put("key", f.optString("key"));
				if (f.has("options")) {
					JSONArray options = new JSONArray();
					for (JSONObject o : list(f.optJSONArray("options"))) {
						options.put(new JSONObject().put("img_url", wallet.mStore.url(o.optString("img_url")))
								.put("value", o.optString("value")));
					}
					field.put("options", options);
				}
				detail.put(field);
			}
			if (detail.length() == 0) {
				return fail("No feedback form").put("message", "No feedback form");
			}
			return ok("Feedback form").put("message", "Feedback form").put("detail", detail);
		});

		// ContactUsInfo{name, email, comment, userid, seller_id, <form keys>}: refused when a required field of the
		// form is empty or the e-mail is not one; else stored.
		server.add("ContactUsWebservice", call -> {
			for (JSONObject f : wallet.mFormFields) {
				if ("1".equals(f.optString("required")) && call.get(f.optString("key")).isEmpty()) {
					return fail("Please enter " + f.optString("field_name"));
				}
			}
			if (!call.get("email").isEmpty() && !call.get("email").matches(EMAIL)) {
				return fail("Please enter a valid e-mail address");
			}
			JSONObject submission = new JSONObject(call.body().toString());
			submission.put("created_at", now());
			wallet.mSubmissions.add(submission);
			return ok("Thank you for your feedback");
		});
	}

	/** The e-mails subscribed to the newsletter of a server, in the order they came. */
	public static List<String> newsletterEmails(StoreServer server) {
		WalletEndpoints wallet = SERVERS.get(server);
		synchronized (server.store()) {
			return new ArrayList<>(wallet.mSubscribers);
		}
	}

	/** The feedback forms sent to a server (each the request's fields plus created_at), in the order they came. */
	public static List<JSONObject> feedbackSubmissions(StoreServer server) {
		WalletEndpoints wallet = SERVERS.get(server);
		List<JSONObject> out = new ArrayList<>();
		synchronized (server.store()) {
			for (JSONObject s : wallet.mSubmissions) {
				try {
					out.add(new JSONObject(s.toString()));
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return out;
	}

	/** A customer's notifications on a server, as the list reply gives them (latest first, with is_read). */
	public static List<JSONObject> notifications(StoreServer server, String userId) {
		WalletEndpoints wallet = SERVERS.get(server);
		synchronized (server.store()) {
			try {
				return list(wallet.notifications(userId));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	// ---------------------------------------------------------------- wallets

	/** A customer's wallet balance on a server (what the checkout may use), 0 without a wallet. */
	static double balance(StoreServer server, String userId) {
		for (JSONObject w : SERVERS.get(server).mWallets) {
			if (w.optString("customer_id").equals(userId)) {
				return balance(w);
			}
		}
		return 0;
	}

	/** What an order paid from the customer's wallet, taken from it as a debit with the description. */
	static void debit(StoreServer server, String userId, String description, double amount) throws Exception {
		WalletEndpoints wallet = SERVERS.get(server);
		wallet.addTransaction(wallet.wallet(userId), description, 0, amount, "completed");
	}

	/** The customer's wallet, a new empty one (with a referral code of its own) if the customer has none. */
	private JSONObject wallet(String userId) throws Exception {
		for (JSONObject w : mWallets) {
			if (w.optString("customer_id").equals(userId)) {
				return w;
			}
		}
		JSONObject w = new JSONObject().put("customer_id", userId).put("wallet_id", String.valueOf(++mLastWalletId))
				.put("referral_code", referralCode()).put("transactions", new JSONArray());
		mWallets.add(w);
		return w;
	}

	private String referralCode() {
		String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		while (true) {
			StringBuilder code = new StringBuilder("OJ");
			for (int i = 0; i < 6; i++) {
				code.append(letters.charAt(RANDOM.nextInt(letters.length())));
			}
			boolean used = false;
			for (JSONObject w : mWallets) {
				used |= w.optString("referral_code").equals(code.toString());
			}
			if (!used) {
				return code.toString();
			}
		}
	}

	private static double balance(JSONObject wallet) {
		double balance = 0;
		for (JSONObject t : list(wallet.optJSONArray("transactions"))) {
			balance += t.optDouble("credit", 0) - t.optDouble("debit", 0);
		}
		return balance;
	}

	private void addTransaction(JSONObject wallet, String description, double credit, double debit, String status)
			throws Exception {
		wallet.getJSONArray("transactions").put(new JSONObject().put("transaction_id", String.valueOf(++mLastTransactionId))
				.put("w_desc", description).put("credit", num(credit)).put("debit", num(debit)).put("status", status)
				.put("created_at", now()));
	}

	private JSONObject walletReply(JSONObject wallet) throws Exception {
		String sellerId = mStore.seller().optString("seller_id");
		String customerId = wallet.optString("customer_id");
		JSONObject currency = baseCurrency();
		List<JSONObject> details = new ArrayList<>();
		double running = 0;
		String updated = "";
		for (JSONObject t : list(wallet.optJSONArray("transactions"))) {
			double credit = t.optDouble("credit", 0);
			double debit = t.optDouble("debit", 0);
			running += credit - debit;
			updated = t.optString("created_at");
			JSONObject d = new JSONObject();
			d.put("transaction_id", t.optString("transaction_id"));
			d.put("wallet_id", wallet.optString("wallet_id"));
			d.put("seller_id", sellerId);
			d.put("to_customer_id", credit > 0 ? customerId : "");
			d.put("from_customer_id", credit > 0 ? t.optString("from_customer_id") : customerId);
			d.put("w_amount", String.valueOf(num(credit > 0 ? credit : debit)));
			d.put("w_desc", t.optString("w_desc"));
			d.put("w_type", credit > 0 ? "credit" : "debit");
			d.put("credit", String.valueOf(num(credit)));
			d.put("debit", String.valueOf(num(debit)));
			d.put("total_summary", String.valueOf(num(running)));
			d.put("currency_symbol", currency.optString("currency_symbol"));
			d.put("currency", currency.optString("currency"));
			d.put("status", t.optString("status", "completed"));
			d.put("created_at", t.optString("created_at"));
			d.put("first_name", wallet.optString("first_name"));
			d.put("last_name", wallet.optString("last_name"));
			details.add(0, d);
		}
		JSONArray banks = new JSONArray();
		for (JSONObject b : mBanks) {
			if (b.optString("customer_id").equals(customerId)) {
				banks.put(new JSONObject().put("bank_id", b.optString("bank_id")).put("seller_id", sellerId)
						.put("app_customer_id", customerId).put("bank_name", b.optString("bank_name"))
						.put("bank_account_number", b.optString("bank_account_number"))
						.put("bank_ifsc", b.optString("bank_ifsc")).put("status", "1")
						.put("created_at", b.optString("created_at")).put("first_name", wallet.optString("first_name"))
						.put("last_name", wallet.optString("last_name")));
			}
		}
		JSONObject info = new JSONObject().put("wallet_id", wallet.optString("wallet_id")).put("seller_id", sellerId)
				.put("app_customer_id", customerId).put("w_amount", String.valueOf(num(balance(wallet))))
				.put("last_updated_at", updated);
		return ok(details.isEmpty() ? "No transactions yet" : "Wallet details")
				.put("referral_code", wallet.optString("referral_code")).put("wallet_info", new JSONArray().put(info))
				.put("bank_info", banks).put("details", new JSONArray(details));
	}

	private JSONObject baseCurrency() {
		for (JSONObject c : list(mStore.data().optJSONArray("currencies"))) {
			if ("1".equals(c.optString("base_currency"))) {
				return c;
			}
		}
		return new JSONObject();
	}

	// ---------------------------------------------------------------- bank accounts

	private JSONObject bank(String userId, String bankId) {
		for (JSONObject b : mBanks) {
			if (!userId.isEmpty() && b.optString("customer_id").equals(userId) && b.optString("bank_id").equals(bankId)) {
				return b;
			}
		}
		return null;
	}

	private static JSONObject fillBank(JSONObject bank, StoreServer.Call call) throws Exception {
		return bank.put("bank_name", call.get("bank_name")).put("bank_account_number", call.get("bank_account_number"))
				.put("bank_ifsc", call.get("bank_ifsc").toUpperCase(Locale.ROOT));
	}

	// ---------------------------------------------------------------- notifications

	private JSONObject notification(String userId, String notificationId) {
		for (JSONObject n : mNotifications) {
			if (!userId.isEmpty() && n.optString("userid").equals(userId) && n.optString("notificationid").equals(notificationId)) {
				return n;
			}
		}
		return null;
	}

	/** The fields GetNotificationData reads, latest first; category name and sku come from the catalogue. */
	private JSONArray notifications(String userId) throws Exception {
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject n : mNotifications) {
			if (!userId.isEmpty() && n.optString("userid").equals(userId)) {
				mine.add(n);
			}
		}
		mine.sort((a, b) -> b.optString("created_date").compareTo(a.optString("created_date")));
		JSONArray details = new JSONArray();
		for (JSONObject n : mine) {
			String categoryId = n.optString("category_id");
			String productId = n.optString("productid");
			JSONObject category = categoryId.isEmpty() ? null : mStore.category(categoryId);
			JSONObject product = productId.isEmpty() ? null : mStore.product(productId);
			details.put(new JSONObject().put("notificationid", n.optString("notificationid")).put("userid", userId)
					.put("supplier_id", mStore.seller().optString("seller_id")).put("title", n.optString("title"))
					.put("message", n.optString("message")).put("link", n.optString("link"))
					.put("is_read", n.optString("is_read", "0")).put("created_date", n.optString("created_date"))
					.put("category_id", categoryId).put("category_name", category == null ? "" : category.optString("name"))
					.put("productid", productId).put("sku", product == null ? "" : product.optString("sku")));
		}
		return details;
	}

	// ---------------------------------------------------------------- helpers

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	private static double number(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

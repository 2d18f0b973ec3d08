/*
 * PortalStub: a stand-in for the recharge portal server (NCLUrls.BASE_URL) for development and tests.
 * It follows the contract of the shared portal-api.md. Plain JDK only (com.sun.net.httpserver).
 *
 * Run by hand:   java stubs/portal/PortalStub.java 8089
 *                then start the app with -DBASE_URL=http://127.0.0.1:8089/finepayapi/index.php/
 * Use in tests:  HttpServer s = PortalStub.start(0);        // free port, fresh seeded state
 *                int port = s.getAddress().getPort();       // or PortalStub.baseUrl(s)
 *
 * A call is served when the request path ENDS with its path ("/x/y/app/loginuser", "/recharge/rechg"),
 * under any prefix. Requests are POST forms (application/x-www-form-urlencoded, UTF-8); GET with a query
 * string or no body is accepted too. Every reply to a known call is HTTP 200 with a JSON object: "status"
 * "true"/"false", "message" in words, and "result" where a row or rows come back. Unknown paths get 404 and
 * undecodable forms 400 (with the same JSON shape). Amounts are rounded to paise.
 *
 * State is in memory and STATIC (one portal per JVM): start() re-seeds it, and reset() re-seeds it without
 * restarting, so each test can begin from the seeded state below. All handlers run under one lock.
 *
 * Seeded accounts (amounts in rupees):
 *   cus_id 1001  master       mobile 9000000001  password master123  balance 50000.00
 *   cus_id 1002  distributor  mobile 9000000002  password dist123    balance 10000.00  (under 1001)
 *   cus_id 1003  retailer     mobile 9000000003  password retail123  balance  1000.00  (under 1002)
 * New accounts get cus_id 1004, 1005, ...; recharges recid 1, 2, ...; fund requests req_id 1, 2, ...
 *
 * Seeded operators (opid / opcodenew / name / type); a recharge's opcode may be either code:
 *   PREPAID  12/AT Airtel, 18/ID Idea, 33/VF Vodafone, 141/JO Jio, 15/BS BSNL  <- BSNL (15) is DOWN (op_status 0)
 *   POSTPAID 45/ATP Airtel Postpaid, 46/IDP Idea Postpaid, 49/JOP Jio Postpaid, 44/BSP BSNL Postpaid,
 *            47/VFP Vodafone Postpaid
 *   DTH      34/ATD Airteldth, 35/DTV Dishtv, 36/RBT Reliance Big Tv, 37/SUN Sundirect, 38/TSK TataSky,
 *            39/VDC Videocon
 *   LANDLINE 55/ATL Airtel Landline, 54/BSC BSNL Corporate, 106/RLL Relaince, 56/MTNL MTNL, 104/TTL TATA Landline
 *   GAS      201/IGL Indraprastha Gas, 202/MGL Mahanagar Gas, 203/GGL Gujarat Gas
 *   INSURANCE 301/LIC LIC of India, 302/IPRU ICICI Prudential Life, 303/HDFCL HDFC Life
 *   DATACARD 401/ATDC Airtel Datacard, 402/JIOFI JioFi, 403/VFDC Vodafone Datacard
 *   ELECTRICITY 501/BSES BSES Rajdhani, 502/TPDDL Tata Power Delhi, 503/MSEB Maharashtra State Electricity
 * Plans (browsePlans, by the prepaid names above): Airtel 199/479/719, Idea 179/299/719, Vodafone 155/269/839,
 *   Jio 149/239/666, BSNL 107/187/397; and by the postpaid names: Airtel Postpaid 399/499/999,
 *   Idea Postpaid 299/399, Jio Postpaid 299/399/599, BSNL Postpaid 225/399, Vodafone Postpaid 401/501 (".00" amounts).
 * DTH subscribers (customer_id @ operator name): 3012345678 and 3012345679 @ Airteldth, 01234567890 @ Dishtv,
 *   21000012345 @ Reliance Big Tv, 1122334455 @ Videocon, 1234567890 and 1234567891 @ TataSky,
 *   4455667788 @ Sundirect.
 * Support: 9000000099, support@payportal.example
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

public class PortalStub {

    // ------------------------------------------------------------------ state

    static final class Account {
        String id, name, mobile, email, pass, type, parentId, added;
        BigDecimal balance = money("0.00");
    }

    static final class Operator {
        final String opid, opcodenew, name, image, type;
        String status = "1"; // "0" = down

        Operator(String type, String[] p) {
            this.type = type; opid = p[0]; opcodenew = p[1]; name = p[2]; image = p[3];
        }
    }

    static final class Recharge {
        String recid, txnId, cusId, mobile, status, statusdesc, dispute = "", disputeReason;
        Operator op;
        BigDecimal amount, clbal;
        long at;
    }

    static final class FundRequest {
        String reqId, fromId, toId, mode, ref, state = "pending"; // then accepted or declined
        BigDecimal amount;
        long at = clock.millis();
    }

    static final class Transfer {
        final String fromId, toId;
        final BigDecimal amount;
        final long at = clock.millis();

        Transfer(String fromId, String toId, BigDecimal amount) {
            this.fromId = fromId; this.toId = toId; this.amount = amount;
        }
    }

    static final class Subscriber {
        final String id, operator, name, status, plan, nextDate;
        final BigDecimal balance, monthly;

        /** p: id|operator name|customer name|status|plan|balance|monthly|days to the next recharge */
        Subscriber(String[] p) {
            id = p[0]; operator = p[1]; name = p[2]; status = p[3]; plan = p[4];
            balance = money(p[5]);
            monthly = money(p[6]);
            nextDate = LocalDate.now(clock).plusDays(Integer.parseInt(p[7])).atStartOfDay().format(DATE);
        }
    }

    private static final Object LOCK = new Object();
    private static final long TEN_MINUTES = Duration.ofMinutes(10).toMillis();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private static Clock clock;
    private static Map<String, Account> accounts;
    private static List<Operator> operators;
    private static List<Recharge> recharges;
    private static List<FundRequest> fundRequests;
    private static List<Transfer> transfers;
    private static Map<String, List<String[]>> plans; // operator name -> {rs, desc}
    private static List<Subscriber> subscribers;
    private static String supportMobile, supportEmail;
    private static int nextCusId, nextRecId, nextReqId;
    private static volatile boolean verbose;

    static {
        reset();
    }

    /** Puts the portal back to its seeded state (see the top comment). */
    public static void reset() {
        synchronized (LOCK) {
            clock = Clock.systemDefaultZone();
            accounts = new LinkedHashMap<>();
            operators = new ArrayList<>();
            recharges = new ArrayList<>();
            fundRequests = new ArrayList<>();
            transfers = new ArrayList<>();
            plans = new LinkedHashMap<>();
            subscribers = new ArrayList<>();
            nextCusId = 1001;
            nextRecId = 1;
            nextReqId = 1;
            supportMobile = "9000000099";
            supportEmail = "support@payportal.example";

            Account master = addAccount("master", null, "9000000001", "master123", "Mohan Master", "mohan@portal.example");
            master.balance = money("50000.00");
            Account dist = addAccount("distributor", master.id, "9000000002", "dist123", "Deepa Distributor", "deepa@portal.example");
            dist.balance = money("10000.00");
            Account ret = addAccount("retailer", dist.id, "9000000003", "retail123", "Ravi Retailer", "ravi@portal.example");
            ret.balance = money("1000.00");

            ops("PREPAID", "12|AT|Airtel|airtel.png", "18|ID|Idea|idea.png", "33|VF|Vodafone|vodafone.png",
                    "141|JO|Jio|jio.png", "15|BS|BSNL|bsnl.png");
            ops("POSTPAID", "45|ATP|Airtel Postpaid|airtel.png", "46|IDP|Idea Postpaid|idea.png",
                    "49|JOP|Jio Postpaid|jio.png", "44|BSP|BSNL Postpaid|bsnl.png", "47|VFP|Vodafone Postpaid|vodafone.png");
            ops("DTH", "34|ATD|Airteldth|airtel.png", "35|DTV|Dishtv|dishtv.png", "36|RBT|Reliance Big Tv|bigtv.png",
                    "37|SUN|Sundirect|sundirect.png", "38|TSK|TataSky|tatasky.png", "39|VDC|Videocon|videocon.png");
            ops("LANDLINE", "55|ATL|Airtel Landline|airtel.png", "54|BSC|BSNL Corporate|bsnl.png",
                    "106|RLL|Relaince|reliance.png", "56|MTNL|MTNL|mtnl.png", "104|TTL|TATA Landline|tata.png");
            ops("GAS", "201|IGL|Indraprastha Gas|igl.png", "202|MGL|Mahanagar Gas|mgl.png",
                    "203|GGL|Gujarat Gas|ggl.png");
            ops("INSURANCE", "301|LIC|LIC of India|lic.png", "302|IPRU|ICICI Prudential Life|ipru.png",
                    "303|HDFCL|HDFC Life|hdfclife.png");
            ops("DATACARD", "401|ATDC|Airtel Datacard|airtel.png", "402|JIOFI|JioFi|jio.png",
                    "403|VFDC|Vodafone Datacard|vodafone.png");
            ops("ELECTRICITY", "501|BSES|BSES Rajdhani|bses.png", "502|TPDDL|Tata Power Delhi|tpddl.png",
                    "503|MSEB|Maharashtra State Electricity|mseb.png");
            operatorByCode("15").status = "0"; // BSNL prepaid: the one operator that is down

            plans("Airtel", "199|28 days, 1.5GB/day, unlimited calls", "479|56 days, 1.5GB/day, unlimited calls",
                    "719|84 days, 1.5GB/day, unlimited calls");
            plans("Idea", "179|28 days, 2GB total, unlimited calls", "299|28 days, 1.5GB/day, unlimited calls",
                    "719|84 days, 1.5GB/day, unlimited calls");
            plans("Vodafone", "155|24 days, 1GB total, unlimited calls", "269|28 days, 1GB/day, unlimited calls",
                    "839|84 days, 2GB/day, unlimited calls");
            plans("Jio", "149|20 days, 1GB/day, unlimited calls", "239|28 days, 1.5GB/day, unlimited calls",
                    "666|84 days, 1.5GB/day, unlimited calls");
            plans("BSNL", "107|35 days, 3GB total, 200 minutes", "187|28 days, 2GB/day, unlimited calls",
                    "397|150 days, 2GB/day for 30 days, unlimited calls");
            plans("Airtel Postpaid", "399|Monthly rental, 40GB data, unlimited calls",
                    "499|Monthly rental, 75GB data, unlimited calls", "999|Family plan, 150GB data, 3 add-on lines");
            plans("Idea Postpaid", "299|Monthly rental, 30GB data, unlimited calls",
                    "399|Monthly rental, 50GB data, unlimited calls");
            plans("Jio Postpaid", "299|Monthly rental, 30GB data, unlimited calls",
                    "399|Monthly rental, 75GB data, unlimited calls", "599|Monthly rental, 100GB data, 1 add-on line");
            plans("BSNL Postpaid", "225|Monthly rental, 10GB data, unlimited calls",
                    "399|Monthly rental, 70GB data, unlimited calls");
            plans("Vodafone Postpaid", "401|Monthly rental, 50GB data, unlimited calls",
                    "501|Monthly rental, 90GB data, unlimited calls");

            subscribers(
                    "3012345678|Airteldth|Ramesh Kumar|Active|Value Lite HD|245.50|350.00|12",
                    "3012345679|Airteldth|Sunita Devi|Deactive|Hindi Basic|0.00|199.00|0",
                    "01234567890|Dishtv|Anil Sharma|Active|Super Family|120.00|299.00|9",
                    "21000012345|Reliance Big Tv|Priya Nair|Active|Big Saver|80.00|250.00|7",
                    "1122334455|Videocon|Karan Singh|Active|Silver Sports|310.00|400.00|20",
                    "1234567890|TataSky|Lakshmi Iyer|Active|Hindi Smart|150.00|330.00|14",
                    "1234567891|TataSky|Vikram Rao|Deactive|Dhamaal Kids|0.00|180.00|0",
                    "4455667788|Sundirect|Murugan S|Active|Tamil Value|95.00|220.00|11");
        }
    }

    private static Account addAccount(String type, String parentId, String mobile, String pass, String name,
                                      String email) {
        Account a = new Account();
        a.id = String.valueOf(nextCusId++);
        a.name = name;
        a.mobile = mobile;
        a.pass = pass;
        a.email = email;
        a.type = type;
        a.parentId = parentId;
        a.added = date(clock.millis());
        accounts.put(a.id, a);
        return a;
    }

    /** Each spec is "opid|opcodenew|name|image"; every operator starts up (op_status "1"). */
    private static void ops(String type, String... specs) {
        for (String spec : specs) operators.add(new Operator(type, spec.split("\\|")));
    }

    private static void subscribers(String... specs) {
        for (String spec : specs) subscribers.add(new Subscriber(spec.split("\\|")));
    }

    /** Each spec is "rs|desc". */
    private static void plans(String operator, String... specs) {
        List<String[]> list = plans.computeIfAbsent(operator, k -> new ArrayList<>());
        for (String spec : specs) {
            String[] p = spec.split("\\|", 2);
            list.add(new String[]{text(money(p[0])), p[1]});
        }
    }

    // ------------------------------------------------------------------ server

    private static final Map<String, Function<Map<String, String>, Map<String, Object>>> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("app/loginuser", PortalStub::login);
        ROUTES.put("app/walletbalance", PortalStub::walletBalance);
        ROUTES.put("app/check_if_same_recharge", PortalStub::checkSameMobile);
        ROUTES.put("recharge/rechg", PortalStub::recharge);
        ROUTES.put("app/roffer", PortalStub::browsePlans);
        ROUTES.put("app/Dthinfo", PortalStub::browsePlansDth);
        ROUTES.put("app/create_retailer_api", f -> createUser(f, "distributor", "retailer"));
        ROUTES.put("app/create_distributor_api", f -> createUser(f, "master", "distributor"));
        ROUTES.put("app/operatorlist", PortalStub::operatorList);
        ROUTES.put("app/successhistory", f -> history(f, "SUCCESS"));
        ROUTES.put("app/pendinghistory", f -> history(f, "PENDING"));
        ROUTES.put("app/failedhistory", f -> history(f, "FAILED"));
        ROUTES.put("app/user_list", PortalStub::userList);
        ROUTES.put("app/getcusid", PortalStub::getCustId);
        ROUTES.put("app/check_if_same_fundtransfer", PortalStub::checkSameFundTransfer);
        ROUTES.put("app/direct_credit", PortalStub::fundTransfer);
        ROUTES.put("app/fundreq", PortalStub::fundRequest);
        ROUTES.put("app/viewfundreq", f -> fundRequestList(f, true));
        ROUTES.put("app/viewfundreqofmaster", f -> fundRequestList(f, false));
        ROUTES.put("app/updatereq", PortalStub::updateFundStatus);
        ROUTES.put("app/submitdispute", PortalStub::raiseDispute);
        ROUTES.put("app/changepassword", PortalStub::changePassword);
        ROUTES.put("app/support", f -> ok("Support contact", List.of(row(
                "support_mobile", supportMobile, "support_email", supportEmail))));
    }

    /** Seeds fresh state and starts the portal on 127.0.0.1 at the given port (0 = a free port). */
    public static HttpServer start(int port) throws IOException {
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PortalStub::handle);
        server.start();
        return server;
    }

    /** The value to give the app as BASE_URL for this server, e.g. http://127.0.0.1:8089/finepayapi/index.php/ */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/finepayapi/index.php/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        verbose = true;
        HttpServer server = start(port);
        System.out.println("PortalStub (recharge portal stand-in) on " + baseUrl(server));
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            while (path.endsWith("/") && path.length() > 1) path = path.substring(0, path.length() - 1);
            Function<Map<String, String>, Map<String, Object>> call = null;
            for (Map.Entry<String, Function<Map<String, String>, Map<String, Object>>> e : ROUTES.entrySet()) {
                if (path.equals("/" + e.getKey()) || path.endsWith("/" + e.getKey())) call = e.getValue();
            }
            if (call == null) {
                code = 404;
                body = json(fail("No such call: " + path));
            } else {
                Map<String, String> form = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
                synchronized (LOCK) {
                    body = json(call.apply(form));
                }
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            body = json(fail("Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            code = 500;
            body = json(fail("Portal error: " + e));
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ calls

    private static Map<String, Object> login(Map<String, String> f) {
        Account a = byMobile(field(f, "mobile"));
        if (a == null || !a.pass.equals(f.get("password"))) return fail("Invalid mobile number or password");
        return ok("Login successful", List.of(userRow(a)));
    }

    private static Map<String, Object> walletBalance(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        return ok("Wallet balance", List.of(row("txn_clbal", text(a.balance))));
    }

    private static Map<String, Object> checkSameMobile(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        String mobile = field(f, "mobile");
        for (Recharge r : recharges) {
            if (r.cusId.equals(a.id) && r.mobile.equals(mobile) && !"FAILED".equals(r.status) && recent(r.at)) {
                return ok("Same number recharged in the last 10 minutes");
            }
        }
        return fail("No recharge of this number in the last 10 minutes");
    }

    private static Map<String, Object> recharge(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        Operator op = operatorByCode(field(f, "opcode"));
        if (op == null) return fail("Unknown operator code");
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return fail("Amount must be a number above 0");

        Recharge r = new Recharge();
        r.recid = String.valueOf(nextRecId++);
        r.txnId = "TXN" + (100000 + Integer.parseInt(r.recid));
        r.cusId = a.id;
        r.mobile = field(f, "mobile");
        r.op = op;
        r.amount = amount;
        r.at = clock.millis();
        if (a.balance.compareTo(amount) < 0) {
            r.status = "FAILED";
            r.statusdesc = "Insufficient wallet balance";
        } else {
            a.balance = a.balance.subtract(amount);
            boolean down = "0".equals(op.status);
            r.status = down ? "PENDING" : "SUCCESS";
            r.statusdesc = down ? "Operator down, recharge pending" : "Recharge successful";
        }
        r.clbal = a.balance;
        recharges.add(r);
        Map<String, Object> result = row("recid", r.recid, "txn_id", r.txnId, "txn_clbal", text(r.clbal),
                "status", r.status);
        return "FAILED".equals(r.status) ? reply("false", r.statusdesc, result) : ok(r.statusdesc, result);
    }

    private static Map<String, Object> browsePlans(Map<String, String> f) {
        String name = field(f, "operator");
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> e : plans.entrySet()) {
            if (!e.getKey().equalsIgnoreCase(name)) continue;
            for (String[] p : e.getValue()) records.add(row("rs", p[0], "desc", p[1]));
        }
        if (records.isEmpty()) return fail("No plans for operator " + name);
        return ok(records.size() + " plans", row("records", records));
    }

    private static Map<String, Object> browsePlansDth(Map<String, String> f) {
        String id = field(f, "customer_id"), name = field(f, "operator");
        for (Subscriber s : subscribers) {
            if (s.id.equals(id) && s.operator.equalsIgnoreCase(name)) {
                return ok("Subscriber found", row("records", List.of(row(
                        "customerName", s.name, "status", s.status, "planname", s.plan, "Balance", text(s.balance),
                        "NextRechargeDate", s.nextDate, "MonthlyRecharge", text(s.monthly)))));
            }
        }
        return fail("No subscriber " + id + " at " + name);
    }

    private static Map<String, Object> createUser(Map<String, String> f, String parentType, String newType) {
        Account parent = account(f, "dis_id");
        if (parent == null || !parent.type.equals(parentType)) return fail("dis_id is not a " + parentType);
        String mobile = field(f, "mobile"), name = field(f, "name"), pass = f.getOrDefault("password", "");
        if (mobile.isEmpty()) return fail("Mobile number is required");
        if (byMobile(mobile) != null) return fail("Mobile number already registered");
        if (name.isEmpty() || pass.isBlank()) return fail("Name and password are required");
        Account a = addAccount(newType, parent.id, mobile, pass, name, field(f, "email"));
        return ok("New " + newType + " created", List.of(userRow(a)));
    }

    private static Map<String, Object> operatorList(Map<String, String> f) {
        String type = field(f, "type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Operator o : operators) {
            if (o.type.equalsIgnoreCase(type)) {
                rows.add(row("opid", o.opid, "operatorname", o.name, "opcodenew", o.opcodenew,
                        "operator_image", o.image, "opsertype", o.type, "op_status", o.status));
            }
        }
        if (rows.isEmpty()) return fail("No operators of type " + type);
        return ok(rows.size() + " operators", rows);
    }

    private static Map<String, Object> history(Map<String, String> f, String status) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Recharge r : recharges) {
            if (!r.cusId.equals(a.id) || !r.status.equals(status)) continue;
            rows.add(row("recid", r.recid, "txn_id", r.txnId, "reqdate", date(r.at), "mobileno", r.mobile,
                    "operator", r.op.opid, "operatorname", r.op.name, "operator_image", r.op.image,
                    "amount", text(r.amount), "txn_clbal", text(r.clbal), "status", r.status,
                    "statusdesc", r.statusdesc, "cus_name", a.name, "dispute_status", r.dispute));
        }
        return ok(rows.size() + " " + status.toLowerCase() + " recharges", rows);
    }

    private static Map<String, Object> userList(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account u : accounts.values()) {
            if (a.id.equals(u.parentId)) rows.add(userRow(u));
        }
        return ok(rows.size() + " users", rows);
    }

    private static Map<String, Object> getCustId(Map<String, String> f) {
        Account a = byMobile(field(f, "mobile"));
        if (a == null) return fail("No account with that mobile number");
        return ok("Account found", List.of(row("cus_id", a.id)));
    }

    private static Map<String, Object> checkSameFundTransfer(Map<String, String> f) {
        String from = field(f, "cus_id"), to = field(f, "user_id");
        BigDecimal amount = amount(f.get("amount"));
        for (Transfer t : transfers) {
            if (t.fromId.equals(from) && t.toId.equals(to) && amount != null && t.amount.compareTo(amount) == 0
                    && recent(t.at)) {
                return ok("Same amount sent to this user in the last 10 minutes");
            }
        }
        return fail("No same transfer in the last 10 minutes");
    }

    private static Map<String, Object> fundTransfer(Map<String, String> f) {
        Account from = account(f, "cus_id"), to = account(f, "user_id");
        if (from == null) return fail("Unknown customer");
        if (to == null || !from.id.equals(to.parentId)) return fail("The user is not directly under you");
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return fail("Amount must be a number above 0");
        if (from.balance.compareTo(amount) < 0) return fail("Insufficient wallet balance");
        from.balance = from.balance.subtract(amount);
        to.balance = to.balance.add(amount);
        transfers.add(new Transfer(from.id, to.id, amount));
        return ok("Fund transferred", List.of(row("txn_clbal", text(from.balance))));
    }

    private static Map<String, Object> fundRequest(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        Account above = a.parentId == null ? null : accounts.get(a.parentId);
        if (above == null) return fail("No account above you to ask");
        if (!above.type.equalsIgnoreCase(field(f, "request_to"))) {
            return fail("The account above you is a " + above.type);
        }
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return fail("Amount must be a number above 0");
        FundRequest r = new FundRequest();
        r.reqId = String.valueOf(nextReqId++);
        r.fromId = a.id;
        r.toId = above.id;
        r.amount = amount;
        r.mode = field(f, "payment_mode");
        r.ref = field(f, "ref_id");
        fundRequests.add(r);
        return ok("Fund request sent", List.of(requestRow(r)));
    }

    /** addressedTo: the pending requests sent to cus_id; otherwise the pending requests cus_id raised. */
    private static Map<String, Object> fundRequestList(Map<String, String> f, boolean addressedTo) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundRequest r : fundRequests) {
            if ("pending".equals(r.state) && a.id.equals(addressedTo ? r.toId : r.fromId)) rows.add(requestRow(r));
        }
        return ok(rows.size() + " pending fund requests", rows);
    }

    private static Map<String, Object> updateFundStatus(Map<String, String> f) {
        Account a = account(f, "cus_id");
        FundRequest r = null;
        for (FundRequest x : fundRequests) if (x.reqId.equals(field(f, "req_id"))) r = x;
        if (a == null || r == null || !"pending".equals(r.state) || !r.toId.equals(a.id)) {
            return fail("No pending fund request addressed to you with that id");
        }
        String status = field(f, "status");
        if ("0".equals(status)) {
            r.state = "declined";
            return ok("Fund request declined");
        }
        if (!"1".equals(status)) return fail("status must be 1 (accept) or 0 (decline)");
        if (a.balance.compareTo(r.amount) < 0) return fail("Insufficient wallet balance");
        Account asker = accounts.get(r.fromId);
        a.balance = a.balance.subtract(r.amount);
        asker.balance = asker.balance.add(r.amount);
        r.state = "accepted";
        return ok("Fund request accepted", List.of(row("txn_clbal", text(a.balance))));
    }

    private static Map<String, Object> raiseDispute(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (field(f, "reason").isEmpty()) return fail("A reason is required");
        Recharge r = null;
        for (Recharge x : recharges) if (x.recid.equals(field(f, "recid"))) r = x;
        if (a == null || r == null || !r.cusId.equals(a.id)) return fail("No such recharge of yours");
        if (!"SUCCESS".equals(r.status)) return fail("Only a successful recharge can be disputed");
        if (!r.dispute.isEmpty()) return fail("Recharge already disputed");
        r.dispute = "disputed";
        r.disputeReason = field(f, "reason");
        return ok("Dispute raised");
    }

    private static Map<String, Object> changePassword(Map<String, String> f) {
        Account a = account(f, "cus_id");
        if (a == null) return fail("Unknown customer");
        if (!a.pass.equals(f.get("old_password"))) return fail("Old password is wrong");
        String fresh = f.getOrDefault("new_password", "");
        if (fresh.isBlank()) return fail("New password is empty");
        a.pass = fresh;
        return ok("Password changed");
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> userRow(Account a) {
        return row("cus_id", a.id, "cus_name", a.name, "cus_mobile", a.mobile, "cus_email", a.email,
                "cus_type", a.type, "cus_city", "Pune", "cus_state", "Maharashtra", "cus_pincode", "411001",
                "package_id", "1", "cus_added_date", a.added);
    }

    private static Map<String, Object> requestRow(FundRequest r) {
        Account asker = accounts.get(r.fromId);
        return row("req_id", r.reqId, "cus_id", asker.id, "cus_name", asker.name, "cus_mobile", asker.mobile,
                "pay_amount", text(r.amount), "req_date", date(r.at), "payment_mode", r.mode, "ref_id", r.ref);
    }

    private static String field(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static Account account(Map<String, String> f, String key) {
        return accounts.get(field(f, key));
    }

    private static Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (a.mobile.equals(mobile)) return a;
        return null;
    }

    private static Operator operatorByCode(String code) {
        for (Operator o : operators) if (o.opid.equals(code) || o.opcodenew.equals(code)) return o;
        return null;
    }

    /**
     * A positive amount rounded to paise, or null when the text is not a number above 0 (or is absurdly large,
     * 10^15 rupees or more, which would otherwise make setScale build a huge number).
     */
    private static BigDecimal amount(String s) {
        if (s == null) return null;
        try {
            BigDecimal raw = new BigDecimal(s.trim());
            if (raw.precision() - raw.scale() > 15) return null;
            BigDecimal v = raw.setScale(2, RoundingMode.HALF_UP);
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    private static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean recent(long at) {
        return clock.millis() - at <= TEN_MINUTES;
    }

    private static String date(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), clock.getZone()).format(DATE);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(String status, String message, Object result) {
        Map<String, Object> m = row("status", status, "message", message);
        if (result != null) m.put("result", result);
        return m;
    }

    private static Map<String, Object> ok(String message) { return reply("true", message, null); }

    private static Map<String, Object> ok(String message, Object result) { return reply("true", message, result); }

    private static Map<String, Object> fail(String message) { return reply("false", message, null); }

    /** Writes Maps as objects, Lists as arrays, null as null and everything else as a string. */
    static String json(Object o) {
        if (o == null) return "null";
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(quote(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            sb.append('[');
            for (Object item : (List<?>) o) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(item));
            }
            return sb.append(']').toString();
        }
        return quote(String.valueOf(o));
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}

package stubs.cloud;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.w3c.dom.Element;

/**
 * Stand-in for the bonus programme's data: the members (accounts of the programme) with their
 * points and scan history, and the codes: those administrators make (employee code, company
 * invitation, coupon of 1-30 coins) and each member's unlock code. A code's text holds the app's
 * detection text (briterex_string_url_detection, "/qr/bonus/") and the code's id; its image is the
 * QR code that zxing's encoder draws from the text.
 */
public final class CloudBonus {

    public static final String CODE_URL = "http://127.0.0.1:" + CloudServer.PORT + "/qr/bonus/";
    public static final String EMPLOYEE = "qrtEmployee";
    public static final String INVITE = "qrtCompanyInvite";
    public static final String COUPON = "qrtCoupon";
    static final String UNLOCK = "unlock";

    public static final class Member {
        public final String id;
        public final CloudState.Account account;
        public final boolean administrator;
        public boolean unlocked;
        public int points = 0;
        /** the member whose company this one works for, or null */
        public Member employer = null;
        public final List<String> history = new ArrayList<>();
        Code unlockCode = null;

        Member(String id, CloudState.Account account, boolean administrator) {
            this.id = id;
            this.account = account;
            this.administrator = administrator;
            this.unlocked = administrator;
        }
    }

    public static final class Code {
        public final String id;
        public final String type;
        public final Member owner;
        public final int coins;
        /** who used the coupon, or null */
        public Member usedBy = null;

        Code(String id, String type, Member owner, int coins) {
            this.id = id;
            this.type = type;
            this.owner = owner;
            this.coins = coins;
        }

        /** a URL (a short URL for the app), for an unlock code a plain text (a code for the app) */
        public String text() {
            return UNLOCK.equals(type) ? "MEMBER/qr/bonus/" + id : CODE_URL + id;
        }
    }

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private int next = 1;

    public synchronized Member addAdministrator(CloudState.Account account) {
        final Member member = new Member("M" + (next++), account, true);
        members.put(account.id, member);
        return member;
    }

    /**
     * @return the member of the account, null for none; an account registered for the programme
     * (role Qr-Member) becomes a member, locked until an administrator scans its unlock code
     */
    public synchronized Member memberOf(CloudState.Account account) {
        Member member = account == null ? null : members.get(account.id);
        if (member == null && account != null && account.role != null && account.role.contains("Qr-Member")) {
            member = new Member("M" + (next++), account, false);
            member.unlockCode = newCode(UNLOCK, member, 0);
            members.put(account.id, member);
        }
        return member;
    }

    public synchronized Member memberById(String id) {
        for (Member member : members.values()) {
            if (member.id.equals(id))
                return member;
        }
        return null;
    }

    public synchronized Code code(String id) {
        return codes.get(id);
    }

    private Code newCode(String type, Member owner, int coins) {
        final Code code = new Code("K" + (next++), type, owner, coins);
        codes.put(code.id, code);
        return code;
    }

    /**
     * @param keptId the id of an employee code or invitation the app keeps: the same code again
     */
    public synchronized Code makeCode(Member owner, String type, String keptId, int coins) {
        final Code kept = keptId != null ? codes.get(keptId) : null;
        if (kept != null && kept.owner == owner && kept.type.equals(type))
            return kept;
        return newCode(type, owner, coins);
    }

    /**
     * What scanning the code does for the member: a coupon credits its coins once, an employee code
     * or invitation makes the member an employee of the code's company, an administrator unlocks
     * the member of an unlock code. Each use goes into the member's history.
     *
     * @return the text of the site's page
     */
    public synchronized String scan(Code code, Member member) {
        if (code == null)
            return "This code is unknown.";
        if (member == null)
            return "Log in as a member of the bonus programme to use this code.";
        final String result;
        if (COUPON.equals(code.type)) {
            if (code.usedBy == member)
                return "The coupon of " + code.coins + " coins is yours. Points: " + member.points;
            if (code.usedBy != null)
                return "This coupon was used already.";
            code.usedBy = member;
            member.points += code.coins;
            result = code.coins + " coins credited. Points: " + member.points;
        } else if (UNLOCK.equals(code.type)) {
            if (!member.administrator)
                return "Only an administrator can unlock a member.";
            code.owner.unlocked = true;
            result = code.owner.account.login + " is unlocked.";
        } else {
            member.employer = code.owner;
            result = "You work for " + code.owner.account.profile.get("com") + " now.";
        }
        member.history.add(result);
        return result;
    }

    /**
     * Writes the account's member as qru: id, fna, sna, com, pts, rol (Admin for an
     * administrator), ul (still locked) with uc (the unlock code's image), adr (str zip cty, act
     * once unlocked). Nothing for an account that is no member.
     */
    public synchronized void writeMember(Element api, CloudState.Account account) {
        final Member member = memberOf(account);
        if (member == null)
            return;
        final Element qru = ServiceHandler.append(api, "qru");
        qru.setAttribute("id", member.id);
        copy(account.profile, "fna", qru, "fna");
        copy(account.profile, "sna", qru, "sna");
        copy(account.profile, "com", qru, "com");
        qru.setAttribute("pts", String.valueOf(member.points));
        if (member.administrator)
            qru.setAttribute("rol", "Admin");
        qru.setAttribute("ul", String.valueOf(!member.unlocked));
        if (!member.unlocked)
            qru.setAttribute("uc", image(member.unlockCode.text(), 400));
        final Element adr = ServiceHandler.append(qru, "adr");
        copy(account.profile, "adr", adr, "str");
        copy(account.profile, "zip", adr, "zip");
        copy(account.profile, "rsd", adr, "cty");
        adr.setAttribute("act", String.valueOf(member.unlocked));
    }

    private static void copy(Map<String, String> from, String key, Element to, String name) {
        if (from.get(key) != null)
            to.setAttribute(name, from.get(key));
    }

    /**
     * @return the QR code of the text as a PNG of size x size pixels, Base64
     */
    static String image(String text, int size) {
        try {
            final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            final BufferedImage picture = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++)
                    picture.setRGB(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
            final ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

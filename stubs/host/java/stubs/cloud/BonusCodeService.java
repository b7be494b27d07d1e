package stubs.cloud;

import org.w3c.dom.Element;

/**
 * Stand-in for the bonus API's code service (string resource
 * config_syr_string_briterex_url_generate_qrcode; "p" encrypted with briterex_string_csapi_crypt_*):
 * for the administrator logged in as usr n/v, makes the code of qri (t qrtEmployee, qrtCompanyInvite
 * or qrtCoupon, w/h image size, id a kept code, v coins 1-30 of a coupon) and answers it as
 * qri id c (the image, PNG Base64).
 */
public final class BonusCodeService extends AccountService {

    public static final String PATH = "/bonus/GenerateQrCode";

    private final CloudCrypt crypt;

    public BonusCodeService(CloudServer server) {
        super(server);
        try {
            crypt = CloudCrypt.fromResources(CloudServer.strings(), "briterex_string_csapi_crypt_");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected CloudCrypt crypt() {
        return crypt;
    }

    @Override
    protected boolean answer(Element request, Element reply) {
        final Element usr = child(request, "usr");
        final CloudState.Account account = state().findAccount(attribute(usr, "n"));
        final CloudBonus.Member member = account != null && account.password.equals(attribute(usr, "v")) ? state().bonus.memberOf(account) : null;
        if (member == null || !member.administrator) {
            message(reply, "Access denied: only an administrator of the bonus programme makes codes.");
            return false;
        }
        final Element qri = child(request, "qri");
        final String type = attribute(qri, "t");
        final int coins = attribute(qri, "v") != null ? Integer.parseInt(attribute(qri, "v")) : 0;
        if (CloudBonus.COUPON.equals(type) && (coins < 1 || coins > 30)) {
            message(reply, "A coupon is worth 1 to 30 coins.");
            return false;
        }
        if (!CloudBonus.COUPON.equals(type) && !CloudBonus.EMPLOYEE.equals(type) && !CloudBonus.INVITE.equals(type)) {
            message(reply, "Unknown kind of code: " + type);
            return false;
        }
        final CloudBonus.Code code = state().bonus.makeCode(member, type, CloudBonus.COUPON.equals(type) ? null : attribute(qri, "id"), coins);
        final int size = attribute(qri, "w") != null ? Integer.parseInt(attribute(qri, "w")) : 400;
        final Element answer = append(reply, "qri");
        answer.setAttribute("id", code.id);
        answer.setAttribute("c", CloudBonus.image(code.text(), size));
        return true;
    }
}

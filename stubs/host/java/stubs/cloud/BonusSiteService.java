package stubs.cloud;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for the bonus programme's web site (string resource config_syr_string_briterex_url_info,
 * "...?c=SITE&amp;m=MEMBER"): the page of a code, scanned by the member m: what the code did (see
 * CloudBonus.scan) and the member's points and history.
 */
public final class BonusSiteService extends ServiceHandler {

    public static final String PATH = "/bonus/site";

    public BonusSiteService(CloudServer server) {
        super(server);
    }

    @Override
    protected Document answer(ServiceRequest request) throws Exception {
        final CloudBonus.Member member = state().bonus.memberById(request.params.get("m"));
        final String result = state().bonus.scan(state().bonus.code(request.params.get("c")), member);
        final Document page = newDocument();
        final Element body = append(append(page, "html"), "body");
        append(body, "h1").setTextContent("Bonus programme");
        append(body, "p").setTextContent(result);
        if (member != null) {
            append(body, "p").setTextContent("Points: " + member.points);
            final Element list = append(body, "ul");
            for (String entry : member.history)
                append(list, "li").setTextContent(entry);
        }
        return page;
    }
}

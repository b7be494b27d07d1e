package stubs.cloud;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for a service of the cloud's account API (SyrApiService.svc/REST). A request is
 * &lt;sc&gt;&lt;api version&gt;&lt;nfo/&gt;&lt;app/&gt;&lt;usr n v t ...&gt;...&lt;/api&gt;&lt;/sc&gt;; the answer has the same root
 * with an api element (nfo, an optional msg v="text", the service's content) and, beside it,
 * &lt;suc v="true|false"/&gt;.
 */
public abstract class AccountService extends ServiceHandler {

    protected AccountService(CloudServer server) {
        super(server);
    }

    /**
     * Fills the api element of the reply from the request's api element and the state.
     *
     * @return whether the request succeeded
     */
    protected abstract boolean answer(Element request, Element reply) throws Exception;

    @Override
    protected final Document answer(ServiceRequest request) throws Exception {
        final Element root = request.document != null ? request.document.getDocumentElement() : null;
        final Document reply = newDocument();
        final Element replyRoot = append(reply, root != null ? root.getNodeName() : "sc");
        final Element api = append(replyRoot, "api");
        api.setAttribute("version", "1.0");
        append(api, "nfo").setAttribute("v", "cloud stand-in");
        final boolean success = answer(child(root, "api"), api);
        append(replyRoot, "suc").setAttribute("v", String.valueOf(success));
        return reply;
    }

    /** Adds the message the app shows. */
    protected static void message(Element api, String text) {
        final Element msg = append(api, "msg");
        msg.setAttribute("v", text);
        msg.setAttribute("typ", "1");
    }

    /** Writes the projects the account sees as prs/pre (id n adr zip rsd). */
    protected final void writeProjects(Element api, CloudState.Account account) {
        final Element prs = append(api, "prs");
        for (CloudState.Project project : state().projectsOf(account)) {
            final Element pre = append(prs, "pre");
            pre.setAttribute("id", project.id);
            pre.setAttribute("n", project.name);
            pre.setAttribute("adr", project.address);
            pre.setAttribute("zip", project.zip);
            pre.setAttribute("rsd", project.district);
        }
    }

    /** Writes the account as the app's usr element, with its profile. */
    protected static void writeAccount(Element api, CloudState.Account account, int type) {
        final Element usr = append(api, "usr");
        for (Map.Entry<String, String> entry : account.profile.entrySet()) {
            if (usr.getFirstChild() == null)
                append(usr, "prf");
            ((Element) usr.getFirstChild()).setAttribute(entry.getKey(), entry.getValue());
        }
        usr.setAttribute("id", account.id);
        if (account.creatorId != null)
            usr.setAttribute("eid", account.creatorId);
        usr.setAttribute("n", account.login);
        if (account.email != null)
            usr.setAttribute("eml", account.email);
        // a registration may name several roles ("Craftsman,Qr-Member"): the first is the account's
        usr.setAttribute("rol", account.role != null ? account.role.split(",")[0] : null);
        usr.setAttribute("t", String.valueOf(type));
        usr.setAttribute("alo", String.valueOf(account.autoLogout));
    }
}

package stubs.cloud;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Stand-in for AddAccount: creates the account of usr (n login, v password, eml, rol, prf; t=6
 * craftsman, t=5 customer, t=10 customer that the account eid creates) with the projects of
 * prs/pre (n name, adr, zip, rsd); the device held under the code cno@v goes into the first of
 * them. A login name that exists is refused. The answer is the account with its projects; for
 * t=10 the creating account (also with a refusal), which stays logged in.
 */
public final class AddAccountService extends AccountService {

    public AddAccountService(CloudServer server) {
        super(server);
    }

    @Override
    protected boolean answer(Element request, Element reply) {
        final Element usr = child(request, "usr");
        final String login = attribute(usr, "n");
        final String password = attribute(usr, "v");
        final int type = Integer.parseInt(attribute(usr, "t") != null ? attribute(usr, "t") : "0");
        final CloudState.Account creator = type == 10 ? state().findAccountById(attribute(usr, "eid")) : null;
        if (type == 10 && creator == null) {
            message(reply, "The creating account is unknown.");
            return false;
        }
        String refusal = null;
        if (login == null || login.isEmpty() || password == null || password.isEmpty())
            refusal = "Login name and password are needed.";
        else if (state().findAccount(login) != null)
            refusal = "The login name " + login + " is already taken.";
        if (refusal != null) {
            // the creating account stays logged in
            if (creator != null) {
                writeAccount(reply, creator, type);
                writeProjects(reply, creator);
            }
            message(reply, refusal);
            return false;
        }
        final CloudState.Account account = state().addAccount(login, password, attribute(usr, "eml"), attribute(usr, "rol"), creator != null ? creator.id : null, false);
        final Element prf = child(usr, "prf");
        if (prf != null) {
            final NamedNodeMap attributes = prf.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++)
                account.profile.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        String code = attribute(child(request, "cno"), "v");
        final Element prs = child(request, "prs");
        for (org.w3c.dom.Node node = prs != null ? prs.getFirstChild() : null; node != null; node = node.getNextSibling()) {
            if (node instanceof Element && "pre".equals(node.getNodeName())) {
                final Element pre = (Element) node;
                final CloudState.Project project = state().addProject(account.id, attribute(pre, "n"), attribute(pre, "adr"), attribute(pre, "zip"), attribute(pre, "rsd"));
                if (code != null && state().devices.addByCode(code, project.id, attribute(pre, "n"), null) != null)
                    code = null;
            }
        }
        final CloudState.Account answered = creator != null ? creator : account;
        writeAccount(reply, answered, type);
        writeProjects(reply, answered);
        message(reply, "The account " + login + " was created.");
        return true;
    }
}

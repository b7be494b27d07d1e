package stubs.cloud;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Stand-in for AddAccount: creates the account of usr (n login, v password, eml, rol, prf; for
 * t=10 eid is the creating account's id) with the projects of prs/pre (n name, adr, zip, rsd),
 * and refuses a login name that exists.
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
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            message(reply, "Login name and password are needed.");
            return false;
        }
        if (state().findAccount(login) != null) {
            message(reply, "The login name " + login + " is already taken.");
            return false;
        }
        final int type = Integer.parseInt(attribute(usr, "t") != null ? attribute(usr, "t") : "0");
        final String creator = type == 10 ? attribute(usr, "eid") : null;
        final CloudState.Account account = state().addAccount(login, password, attribute(usr, "eml"), attribute(usr, "rol"), creator, false);
        final Element prf = child(usr, "prf");
        if (prf != null) {
            final NamedNodeMap attributes = prf.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++)
                account.profile.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        final Element prs = child(request, "prs");
        for (org.w3c.dom.Node node = prs != null ? prs.getFirstChild() : null; node != null; node = node.getNextSibling()) {
            if (node instanceof Element && "pre".equals(node.getNodeName())) {
                final Element pre = (Element) node;
                state().addProject(account.id, attribute(pre, "n"), attribute(pre, "adr"), attribute(pre, "zip"), attribute(pre, "rsd"));
            }
        }
        writeAccount(reply, account, type);
        message(reply, "The account " + login + " was created.");
        return true;
    }
}

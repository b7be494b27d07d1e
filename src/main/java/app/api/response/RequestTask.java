package app.api.response;

/**
 * A request to the cloud API, answered with a response of type Response.
 */
public class RequestTask<Request, Response>
{
}

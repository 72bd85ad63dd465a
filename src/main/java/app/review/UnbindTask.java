/*
 * Handler task with two modes. Kind 0 unbinds a ReviewServiceConnector and fails its waiting
 * callbacks. Any other kind is posted by ConnectionCallbacks on disconnect and detaches the death
 * recipient. It uses the callback-less ReviewCallbackTask constructor, so an exception from
 * execute is caught in run and goes nowhere.
 */
package app.review;

public final class UnbindTask extends ReviewCallbackTask {
    public final int kind;

    public final Object target;

    public UnbindTask(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override // app.review.ReviewCallbackTask
    public final void execute() {
        switch (this.kind) {
            case 0:
                // unbind from the service and fail what is still waiting
                ReviewServiceConnector connector = (ReviewServiceConnector) this.target;
                // Unbinding happens only while a service is held, but failPendingRequests runs
                // either way.
                if (connector.service != null) {
                    connector.logger.info("Unbind from service.");
                    connector.context.unbindService(connector.connection);
                    connector.isBound = false;
                    connector.service = null;
                    connector.connection = null;
                }
                connector.failPendingRequests();
                return;
            default:
                // the service was disconnected: drop the binder link
                ReviewServiceConnector reviewServiceConnector = (ReviewServiceConnector) ((ConnectionCallbacks) this.target).owner;
                reviewServiceConnector.logger.info("unlinkToDeath");
                // The service must still be set here, or asBinder throws NullPointerException
                // before the fields are reset.
                reviewServiceConnector.service.asBinder().unlinkToDeath(reviewServiceConnector.deathRecipient, 0);
                reviewServiceConnector.service = null;
                reviewServiceConnector.isBound = false;
                return;
        }
    }
}

/*
 * Runs one deferred action chosen by kind. run reads kind, casts owner and value to whatever that
 * kind expects, and acts on them. All three fields are fixed at construction, so a given instance
 * always performs the same action.
 */
package billing;

import kotlin.Lazy;

import app.ads.LoadingDialog;

/**
 * Runnable that R8 merged from lambdas (kind, owner, value): kind picks the lambda. Kind 9 is the
 * premium screen's return from the rewarded ad: a second after the loading dialog appeared it is
 * taken down again (owner is the PurchasePremiumActivity, value the lazy LoadingDialog).
 */
public final class PanelViewHolder implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PanelViewHolder(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9:
                ((LoadingDialog) ((Lazy) this.value).getValue()).dismissLoading();
                return;
            default:
                // Kinds other than 9 return without touching owner or value.
                return;
        }
    }
}

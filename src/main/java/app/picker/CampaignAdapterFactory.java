/*
 * Builds a new CampaignListAdapter, each with its own CampaignDiffCallback, on every invoke;
 * INSTANCE is a shared zero-arity instance.
 */
package app.picker;

/**
 * キャンペーン一覧アダプタを生成する
 */
public final class CampaignAdapterFactory extends x6.j_2 implements w6.a_2 {
   public static final CampaignAdapterFactory INSTANCE = new CampaignAdapterFactory(0);

   public CampaignAdapterFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return new CampaignListAdapter(new CampaignDiffCallback());
   }
}

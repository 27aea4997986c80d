package com.weldaren.gamemachine.ads;

/** Hands the coins earned on an offer wall to whoever credits them. */
public class AdsManager {

    public interface OfferWallRewardObserver {
        void onOfferWallReward(int gainedCoins);
    }

    public static class OfferWallRewardObservableIfc {
        private OfferWallRewardObserver observer;

        /** Keeps only the latest observer, so a second init does not credit twice. */
        public void registerObserver(OfferWallRewardObserver observer) {
            this.observer = observer;
        }

        public void notifyObservers(int gainedCoins) {
            if (observer != null) {
                observer.onOfferWallReward(gainedCoins);
            }
        }
    }

    private static final OfferWallRewardObservableIfc offerWallRewardObservable = new OfferWallRewardObservableIfc();

    public static OfferWallRewardObservableIfc getOfferWallRewardObservableIfc() {
        return offerWallRewardObservable;
    }
}

/*
 * Six int counters for orders by state; each defaults to 0, so an absent count and a zero count
 * read the same.
 */
package com.garsarix.model;

public class OrderMerchantBean {
    /**
     * closedCount : 9
     * deliveredCount : 9
     * pendingDeliveryCount : 9
     * pendingPayCount : 9
     * receivedCount : 9
     * returnCount : 9
     */

            public int closedCount;
            public int deliveredCount;
            public int pendingDeliveryCount;
            public int pendingPayCount;
            public int receivedCount;
            public int returnCount;
}

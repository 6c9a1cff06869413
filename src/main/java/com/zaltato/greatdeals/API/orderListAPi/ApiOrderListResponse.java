/*
 * Holds one page of the order list: a flag for more pages and the orders, each order with a few
 * product lines. Only getters exist, so the fields come from the reply by reflection.
 */
package com.zaltato.greatdeals.API.orderListAPi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

public class ApiOrderListResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        /**
         * 1 while a further page exists.
         */
        private int more;
        /**
         * Null when the order key is absent.
         */
        private List<OrderEntity> order;

        /**
         * A missing more key reads as 0, which is not the 1 that signals another page.
         */
        public int getMore() {
            return more;
        }

        public List<OrderEntity> getOrder() {
            return order;
        }
    }

    /**
     * A summary of one order; its product lines have a lighter shape than the order-detail lines,
     * with an image but no qty.
     */
    public static class OrderEntity {
        private String order_id;
        private String created_at;
        private String status;
        private List<ProductsEntity> products;

        public String getOrder_id() {
            return order_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }
    }

    public static class ProductsEntity {
        private String id;
        private String name;
        private String price;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }
}

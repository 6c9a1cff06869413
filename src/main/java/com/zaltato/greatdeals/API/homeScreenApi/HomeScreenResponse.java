/*
 * Models a server reply as a tree of plain holder classes and lets the whole tree be written into
 * an Android Parcel and rebuilt from it. The top level pairs a payload with a result code. The
 * payload holds visitor and currency strings, a subscription flag, one ad entry and lists of
 * sliders, banners, product groups (each with its own product list) and cities. Every class
 * registers a CREATOR that calls its protected Parcel constructor, and each writeToParcel must
 * emit fields in exactly the order that constructor reads them. Single nested objects travel
 * through writeValue/readValue. Lists travel as a presence byte followed by writeList/readList, so
 * a null list and an empty list both survive the round trip as they were.
 */
package com.zaltato.greatdeals.API.homeScreenApi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Its only constructor takes a Parcel, so the setters are the way to fill an
 * instance built by other means, and the CREATOR below is the way to rebuild one from a Parcel.
 */
public class HomeScreenResponse implements Parcelable {
    /**
     * Payload part of the reply. It may be null, and writeValue/readValue carry that null through
     * a Parcel unchanged.
     */
    private ResponseEntity response;
    /**
     * Result part of the reply. It is parceled after the payload and may also be null.
     */
    private ReturnCodeEntity returnCode;
    /**
     * Android looks this field up by its exact name, CREATOR, and it must be public static final.
     * Renaming or removing it makes unparceling this class fail at run time.
     */
    public static final Creator<HomeScreenResponse> CREATOR = new Creator<HomeScreenResponse>() {
        @Override
        public HomeScreenResponse createFromParcel(Parcel source) {
            return new HomeScreenResponse(source);
        }

        @Override
        public HomeScreenResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when it reads
            // a typed array of this class.
            return new HomeScreenResponse[size];
        }
    };

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * Reads response first and returnCode second, matching the order in writeToParcel. Swapping
     * either side would cast the wrong object and fail.
     */
    protected HomeScreenResponse(Parcel in) {
        // The class loader lets readValue resolve the nested class from the name stored in the
        // Parcel. The cast relies on writeToParcel having written a ResponseEntity or null here.
        this.response = (ResponseEntity) in.readValue(ResponseEntity.class.getClassLoader());
        this.returnCode = (ReturnCodeEntity) in.readValue(ReturnCodeEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means none of the contents are file descriptors needing special handling. Every
        // class in this tree returns the same value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value. For a Parcelable it also writes the class
        // name and then calls that object's writeToParcel. A null writes only the tag, so the
        // reader gets null back.
        dest.writeValue(this.response);
        dest.writeValue(this.returnCode);
    }

    /**
     * Payload of the reply. Its Parcel layout is two strings, two nested objects, then four
     * optional lists in a fixed order.
     */
    public static class ResponseEntity implements Parcelable {
        private String visitor_id;
        private String currency_symbol;
        private SubscriptionEntity subscription;
        private SpsAdsEntity sps_ads;
        /**
         * Like the other three lists, this may be null, and parceling keeps null and empty apart.
         * A null list reads back as null, and an empty list reads back as a new empty ArrayList.
         */
        private List<SliderEntity> slider;
        private List<BannerEntity> custom_banner;
        private List<ProductSliderEntity> product_slider;
        private List<CityEntity> city;

        public List<BannerEntity> getCustom_banner() {
            return custom_banner;
        }

        public void setCustom_banner(List<BannerEntity> custom_banner) {
            this.custom_banner = custom_banner;
        }

        public List<CityEntity> getCity() {
            return city;
        }

        public void setCity(List<CityEntity> city) {
            this.city = city;
        }

        public static final Creator<ResponseEntity> CREATOR = new Creator<ResponseEntity>() {
            @Override
            public ResponseEntity createFromParcel(Parcel source) {
                return new ResponseEntity(source);
            }

            @Override
            public ResponseEntity[] newArray(int size) {
                return new ResponseEntity[size];
            }
        };

        public void setVisitor_id(String visitor_id) {
            this.visitor_id = visitor_id;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public void setSubscription(SubscriptionEntity subscription) {
            this.subscription = subscription;
        }

        public void setSps_ads(SpsAdsEntity sps_ads) {
            this.sps_ads = sps_ads;
        }

        public void setSlider(List<SliderEntity> slider) {
            this.slider = slider;
        }

        public void setProduct_slider(List<ProductSliderEntity> product_slider) {
            this.product_slider = product_slider;
        }

        public String getVisitor_id() {
            return visitor_id;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public SubscriptionEntity getSubscription() {
            return subscription;
        }

        public SpsAdsEntity getSps_ads() {
            return sps_ads;
        }

        public List<SliderEntity> getSlider() {
            return slider;
        }

        public List<ProductSliderEntity> getProduct_slider() {
            return product_slider;
        }

        /**
         * The read order is visitor_id, currency_symbol, subscription, sps_ads, then slider,
         * custom_banner, product_slider and city. This mirrors writeToParcel line for line, and
         * inserting a field on only one side would shift every later read.
         */
        protected ResponseEntity(Parcel in) {
            this.visitor_id = in.readString();
            this.currency_symbol = in.readString();
            this.subscription = (SubscriptionEntity) in.readValue(SubscriptionEntity.class.getClassLoader());
            this.sps_ads = (SpsAdsEntity) in.readValue(SpsAdsEntity.class.getClassLoader());
            // Presence byte from the writer. For example, a null slider was written as 0x00 alone
            // and gives null here, while a two-item slider was written as 0x01 plus the list and
            // gives a new ArrayList holding two items.
            if (in.readByte() == 0x01) {
                slider = new ArrayList<SliderEntity>();
                // readList appends into the list it is given and uses the class loader to rebuild
                // each element from the class name stored with it. That is why a fresh list is
                // created just before this call.
                in.readList(slider, SliderEntity.class.getClassLoader());
            } else {
                slider = null;
            }
            if (in.readByte() == 0x01) {
                // custom_banner is read second among the lists, although it is declared after
                // slider and before product_slider only by chance. What matters is that it sits in
                // the same slot in writeToParcel.
                custom_banner = new ArrayList<>();
                in.readList(custom_banner, BannerEntity.class.getClassLoader());
            } else {
                custom_banner = null;
            }
            if (in.readByte() == 0x01) {
                product_slider = new ArrayList<ProductSliderEntity>();
                in.readList(product_slider, ProductSliderEntity.class.getClassLoader());
            } else {
                product_slider = null;
            }
            // The city list comes last in the Parcel, so a reader that stops early loses only this
            // list.
            if (in.readByte() == 0x01) {
                city = new ArrayList<CityEntity>();
                in.readList(city, CityEntity.class.getClassLoader());
            } else {
                city = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null, so the two strings need
            // no presence byte.
            dest.writeString(this.visitor_id);
            dest.writeString(this.currency_symbol);
            dest.writeValue(this.subscription);
            dest.writeValue(this.sps_ads);
            // A byte of 0x00 alone marks a missing list. A byte of 0x01 is followed by the list,
            // even when that list is empty, so an empty list is not turned into null on the other
            // side.
            if (slider == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                // writeList writes the size, then writes each element with writeValue, which
                // includes the element's class name for Parcelable items.
                dest.writeList(slider);
            }
            if (custom_banner == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(custom_banner);
            }
            if (product_slider == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(product_slider);
            }
            if (city == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(city);
            }
        }

        /**
         * Wraps a single flag that is parceled as one byte.
         */
        public static class SubscriptionEntity implements Parcelable {
            private boolean subs_closed;
            public static final Creator<SubscriptionEntity> CREATOR = new Creator<SubscriptionEntity>() {
                @Override
                public SubscriptionEntity createFromParcel(Parcel source) {
                    return new SubscriptionEntity(source);
                }

                @Override
                public SubscriptionEntity[] newArray(int size) {
                    return new SubscriptionEntity[size];
                }
            };

            public void setSubs_closed(boolean subs_closed) {
                this.subs_closed = subs_closed;
            }

            public boolean isSubs_closed() {
                return subs_closed;
            }

            protected SubscriptionEntity(Parcel in) {
                // Any nonzero byte counts as true. The writer only ever emits 0x00 or 0x01.
                this.subs_closed = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (this.subs_closed ? 0x01 : 0x00));
            }
        }

        /**
         * Ad entry made of an image string and a link string, parceled in that order.
         */
        public static class SpsAdsEntity implements Parcelable {
            private String img_url;
            private String ads_link;
            public static final Creator<SpsAdsEntity> CREATOR = new Creator<SpsAdsEntity>() {
                @Override
                public SpsAdsEntity createFromParcel(Parcel source) {
                    return new SpsAdsEntity(source);
                }

                @Override
                public SpsAdsEntity[] newArray(int size) {
                    return new SpsAdsEntity[size];
                }
            };

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setAds_link(String ads_link) {
                this.ads_link = ads_link;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getAds_link() {
                return ads_link;
            }

            protected SpsAdsEntity(Parcel in) {
                this.img_url = in.readString();
                this.ads_link = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.img_url);
                dest.writeString(this.ads_link);
            }
        }

        /**
         * Slider item. Its Parcel layout is img, then has_link as a byte, then link_type and
         * link_val. The class does not require the link strings to be set when has_link is true,
         * so readers should check both.
         */
        public static class SliderEntity implements Parcelable {
            private String img;
            private boolean has_link;
            private String link_type;
            private String link_val;
            public static final Creator<SliderEntity> CREATOR = new Creator<SliderEntity>() {
                @Override
                public SliderEntity createFromParcel(Parcel source) {
                    return new SliderEntity(source);
                }

                @Override
                public SliderEntity[] newArray(int size) {
                    return new SliderEntity[size];
                }
            };

            public void setImg(String img) {
                this.img = img;
            }

            public void setHas_link(boolean has_link) {
                this.has_link = has_link;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setLink_val(String link_val) {
                this.link_val = link_val;
            }

            public String getImg() {
                return img;
            }

            public boolean isHas_link() {
                return has_link;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_val() {
                return link_val;
            }

            protected SliderEntity(Parcel in) {
                this.img = in.readString();
                this.has_link = in.readByte() != 0;
                this.link_type = in.readString();
                this.link_val = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.img);
                dest.writeByte((byte) (this.has_link ? 0x01 : 0x00));
                dest.writeString(this.link_type);
                dest.writeString(this.link_val);
            }
        }

        /**
         * Has the same fields and Parcel layout as SliderEntity, but it is a separate class.
         * Because writeList stores each element's class name, a banner list always reads back as
         * BannerEntity objects and never as sliders.
         */
        public static class BannerEntity implements Parcelable {
            private String img;
            private boolean has_link;
            private String link_type;
            private String link_val;
            public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
                @Override
                public BannerEntity createFromParcel(Parcel source) {
                    return new BannerEntity(source);
                }

                @Override
                public BannerEntity[] newArray(int size) {
                    return new BannerEntity[size];
                }
            };

            public void setImg(String img) {
                this.img = img;
            }

            public void setHas_link(boolean has_link) {
                this.has_link = has_link;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setLink_val(String link_val) {
                this.link_val = link_val;
            }

            public String getImg() {
                return img;
            }

            public boolean isHas_link() {
                return has_link;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_val() {
                return link_val;
            }

            protected BannerEntity(Parcel in) {
                this.img = in.readString();
                this.has_link = in.readByte() != 0;
                this.link_type = in.readString();
                this.link_val = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.img);
                dest.writeByte((byte) (this.has_link ? 0x01 : 0x00));
                dest.writeString(this.link_type);
                dest.writeString(this.link_val);
            }
        }

        /**
         * Group of products sharing a type and type_id. It is parceled as those two strings
         * followed by an optional product list.
         */
        public static class ProductSliderEntity implements Parcelable {
            private String type_id;
            private String type;
            private List<ProductEntity> product;
            public static final Creator<ProductSliderEntity> CREATOR = new Creator<ProductSliderEntity>() {
                @Override
                public ProductSliderEntity createFromParcel(Parcel source) {
                    return new ProductSliderEntity(source);
                }

                @Override
                public ProductSliderEntity[] newArray(int size) {
                    return new ProductSliderEntity[size];
                }
            };

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setProduct(List<ProductEntity> product) {
                this.product = product;
            }

            public String getType() {
                return type;
            }

            public List<ProductEntity> getProduct() {
                return product;
            }

            /**
             * type is read before type_id, the reverse of the field declarations, because
             * writeToParcel writes them in that order. Both sides must change together.
             */
            protected ProductSliderEntity(Parcel in) {
                this.type = in.readString();
                this.type_id = in.readString();
                // Uses the same presence-byte scheme as the payload lists, so a null product list
                // stays null and an empty one stays empty.
                if (in.readByte() == 0x01) {
                    product = new ArrayList<ProductEntity>();
                    in.readList(product, ProductEntity.class.getClassLoader());
                } else {
                    product = null;
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with the constructor: type, type_id, presence byte, then the
                // list.
                dest.writeString(this.type);
                dest.writeString(this.type_id);
                if (product == null) {
                    dest.writeByte((byte) (0x00));
                } else {
                    dest.writeByte((byte) (0x01));
                    dest.writeList(product);
                }
            }

            /**
             * Single product. All prices and the created value are kept as strings, and nothing
             * here parses or computes with them.
             */
            public static class ProductEntity implements Parcelable {
                private String product_id;
                private String type_id;
                private String name;
                private String final_price;
                private String price;
                private String price_html;
                private String image;
                private boolean in_stock;
                private String created;
                /**
                 * Boxed so a product can have no rating. On the Parcel it takes a presence byte,
                 * plus a float only when present.
                 */
                private Float rating;
                private String final_disc;
                private String discription;
                private String place;

                public String getFinal_disc() {
                    return final_disc;
                }

                public void setFinal_disc(String final_disc) {
                    this.final_disc = final_disc;
                }

                public String getDiscription() {
                    return discription;
                }

                public void setDiscription(String discription) {
                    this.discription = discription;
                }

                public String getPlace() {
                    return place;
                }

                public void setPlace(String place) {
                    this.place = place;
                }

                public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
                    @Override
                    public ProductEntity createFromParcel(Parcel source) {
                        return new ProductEntity(source);
                    }

                    @Override
                    public ProductEntity[] newArray(int size) {
                        return new ProductEntity[size];
                    }
                };

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setFinal_price(String final_price) {
                    this.final_price = final_price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_html(String price_html) {
                    this.price_html = price_html;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setIn_stock(boolean in_stock) {
                    this.in_stock = in_stock;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setRating(Float rating) {
                    this.rating = rating;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getType_id() {
                    return type_id;
                }

                public String getName() {
                    return name;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_html() {
                    return price_html;
                }

                public String getImage() {
                    return image;
                }

                public boolean isIn_stock() {
                    return in_stock;
                }

                public String getCreated() {
                    return created;
                }

                public Float getRating() {
                    return rating;
                }

                /**
                 * The Parcel order differs from the declaration order. final_disc comes right
                 * after final_price, in_stock is a byte, rating is optional, and discription and
                 * place come last. A new field must go into the same position here and in
                 * writeToParcel.
                 */
                protected ProductEntity(Parcel in) {
                    this.product_id = in.readString();
                    this.type_id = in.readString();
                    this.name = in.readString();
                    this.final_price = in.readString();
                    this.final_disc = in.readString();
                    this.price = in.readString();
                    this.price_html = in.readString();
                    this.image = in.readString();
                    this.in_stock = in.readByte() != 0;
                    this.created = in.readString();
                    // Example: a rating of 4.5 was written as 0x01 then the float 4.5, so this
                    // reads the byte, sees it is not zero and reads 4.5. A null rating was written
                    // as 0x00 only, so readFloat is skipped and the next read correctly gets
                    // discription.
                    this.rating = in.readByte() == 0x00 ? null : Float.valueOf(in.readFloat());
                    this.discription=in.readString();
                    this.place=in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.product_id);
                    dest.writeString(this.type_id);
                    dest.writeString(this.name);
                    dest.writeString(this.final_price);
                    dest.writeString(this.final_disc);
                    dest.writeString(this.price);
                    dest.writeString(this.price_html);
                    dest.writeString(this.image);
                    dest.writeByte((byte) (this.in_stock ? 0x01 : 0x00));
                    dest.writeString(this.created);
                    // The float is written only after a 0x01 byte. Writing it unconditionally
                    // would make the reader, which skips readFloat on 0x00, fall out of step for
                    // discription and place.
                    if (rating == null) {
                        dest.writeByte((byte) 0x00);
                    } else {
                        dest.writeByte((byte) 0x01);
                        dest.writeFloat(this.rating);
                    }
                    dest.writeString(this.discription);
                    dest.writeString(this.place);
                }
            }
        }

        /**
         * City entry with a label and an id. Its fields have no access modifier, so code in the
         * same package can set them directly without the setters.
         */
        public static class CityEntity implements Parcelable {
            String city_label;
            String city_id;

            public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
                @Override
                public CityEntity createFromParcel(Parcel source) {
                    return new CityEntity(source);
                }

                @Override
                public CityEntity[] newArray(int size) {
                    return new CityEntity[size];
                }
            };

            /**
             * Reads city_label then city_id, the same order writeToParcel uses.
             */
            protected CityEntity(Parcel in) {
                this.city_label = in.readString();
                this.city_id = in.readString();
            }

            public String getCity_label() {
                return city_label;
            }

            public void setCity_label(String city_label) {
                this.city_label = city_label;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Writes the label first and the id second, matching the constructor.
                parcel.writeString(city_label);
                parcel.writeString(city_id);

            }
        }
    }

    /**
     * Result part of the reply: an int and a text. The int is written and read first, then the
     * text.
     */
    public static class ReturnCodeEntity implements Parcelable {
        private int result;
        private String resultText;
        public static final Creator<ReturnCodeEntity> CREATOR = new Creator<ReturnCodeEntity>() {
            @Override
            public ReturnCodeEntity createFromParcel(Parcel source) {
                return new ReturnCodeEntity(source);
            }

            @Override
            public ReturnCodeEntity[] newArray(int size) {
                return new ReturnCodeEntity[size];
            }
        };

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }

        protected ReturnCodeEntity(Parcel in) {
            // readInt has to come before readString here because writeToParcel writes the int
            // first.
            this.result = in.readInt();
            this.resultText = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.result);
            dest.writeString(this.resultText);
        }
    }
}

/*
 * Holds one quantity, fee and average-price entry from the list shown above; only the time getter
 * changes its value.
 */
package com.selraro.iguandian.bean;

//{"result":true,"code":"Success","message":"",
// "data":[{
//         "Quantity":811.450000,
//         "Fee":811.450000,
//         "CreateTime":"2021-04-02T00:00:00+08:00",
//     "AveragePrice":1.000000,
//         }]}

public class DianFeiBean {

    private double Quantity;  //度数
    private double Fee;  //电费
    private String CreateTime;  //时间
    private double AveragePrice;  //平均电价

    public double getQuantity() {
        return this.Quantity;
    }

    public void setQuantity(double quantity) {
        this.Quantity = quantity;
    }

    public double getFee() {
        return this.Fee;
    }

    public void setFee(double fee) {
        this.Fee = fee;
    }


    public double getAveragePrice() {
        return this.AveragePrice;
    }

    public void setAveragePrice(double AveragePrice) {
        this.AveragePrice = AveragePrice;
    }


    // 只保留日期部分（yyyy-MM-dd）
    public String getCreateTime() {
        // A timestamp like yyyy-MM-ddTHH:mm:ss+08:00 is 25 characters, so only its first 10
        // remain. The cut is stored back into the field, so later calls return the short form.
        // CreateTime must not be null here, because length() is called on it.
        if (this.CreateTime.length() > 10) {
            this.CreateTime = this.CreateTime.substring(0, 10);

        }
        return this.CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }


}

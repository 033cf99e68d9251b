package com.torrovik.mobileguard.traffic.entity;

import java.io.Serializable;

/**
 * 流量基本文件实体
 */
public class TrafficInfoEntity implements Serializable {

	/**
	 * 序例化
	 */
	private static final long serialVersionUID = 2071558212000203604L;

	/**
	 * startDate 统计初始时间.
	 */
	public long startDate;

	/**
	 * usedGprsForDay 今日已用流量.
	 */
	public long usedGprsForDay; // 今日已用流量

	/**
	 * usedGprsForRx 已用接收流量.
	 */
	public long usedGprsForRx; // 已用接收流量
	/**
	 * usedGprsForTx 已用发生流量.
	 */
	public long usedGprsForTx; // 已用发生流量

	/**
	 * usedGprsForRx2g 已用2g接收流量.
	 */
	public long usedGprsForRx2g; // 已用2g接收流量
	/**
	 * usedGprsForTx2g 已用2g发生流量.
	 */
	public long usedGprsForTx2g; // 已用2g发生流量

	/**
	 * usedGprsForRx3g 已用3g接收流量.
	 */
	public long usedGprsForRx3g; // 已用3g接收流量
	/**
	 * usedGprsForTx3g 已用3g发生流量.
	 */
	public long usedGprsForTx3g; // 已用3g发生流量

	/**
	 * usedGprsForRx4g 已用4g接收流量.
	 */
	public long usedGprsForRx4g; // 已用4g接收流量
	/**
	 * usedGprsForTx4g 已用4g发生流量.
	 */
	public long usedGprsForTx4g; // 已用4g发生流量

	/**
	 * usedGprsForNightRx 夜晚已用接收流量.
	 */
	public long usedGprsForNightRx; // 夜晚已用接收流量
	/**
	 * usedGprsForNightTx 夜晚已用发生流量.
	 */
	public long usedGprsForNightTx; // 夜晚已用发生流量

	/**
	 * usedGprsFotMonth 月已用流量.
	 */
	public long usedGprsFotMonth;

	/**
	 * 生成新的TrafficInfoEntity.
	 */
	public TrafficInfoEntity() {

	}

	/**
	 * 生成新的TrafficInfoEntity.
	 * 
	 * @param startDate
	 *            统计初始时间
	 * @param usedGprsFotMonth
	 *            月已用流量
	 * @param usedGprsForDay
	 *            今日已用流量
	 * @param usedGprsForRx
	 *            已用接收流量
	 * @param usedGprsForTx
	 *            已用发生流量
	 * @param usedGprsForNightRx
	 *            夜晚已用接收流量
	 * @param usedGprsForNightTx
	 *            夜晚已用发生流量
	 * @param usedGprsForRx2g
	 *            已用2g接收流量
	 * @param usedGprsForTx2g
	 *            已用2g发生流量
	 * @param usedGprsForRx3g
	 *            已用3g接收流量
	 * @param usedGprsForTx3g
	 *            已用3g发生流量
	 * @param usedGprsForRx4g
	 *            已用4g接收流量
	 * @param usedGprsForTx4g
	 *            已用4g发生流量
	 */
	public TrafficInfoEntity(long startDate, long usedGprsFotMonth,
			long usedGprsForDay, long usedGprsForRx, long usedGprsForTx,
			long usedGprsForNightRx, long usedGprsForNightTx,
			long usedGprsForRx2g, long usedGprsForTx2g, long usedGprsForRx3g,
			long usedGprsForTx3g, long usedGprsForRx4g, long usedGprsForTx4g) {
		// Argument order does not follow field order. usedGprsFotMonth comes second, the night
		// pair comes before the per-generation pairs, and each generation is passed Rx then Tx.
		// All thirteen parameters are long, so a call with two arguments swapped still compiles
		// and stores the figures under the wrong fields.
		super();
		// Values are stored exactly as given, with no range checks, so negatives are kept. Nothing
		// here ties usedGprsForRx or usedGprsForTx to the 2g, 3g and 4g figures or to the month
		// total. The fields are also public, so values can bypass these setters.
		this.startDate = startDate;
		this.usedGprsFotMonth = usedGprsFotMonth;
		this.usedGprsForDay = usedGprsForDay;
		this.usedGprsForRx = usedGprsForRx;
		this.usedGprsForTx = usedGprsForTx;
		this.usedGprsForNightRx = usedGprsForNightRx;
		this.usedGprsForNightTx = usedGprsForNightTx;
		this.usedGprsForRx2g = usedGprsForRx2g;
		this.usedGprsForRx3g = usedGprsForRx3g;
		this.usedGprsForRx4g = usedGprsForRx4g;
		this.usedGprsForTx2g = usedGprsForTx2g;
		this.usedGprsForTx3g = usedGprsForTx3g;
		this.usedGprsForTx4g = usedGprsForTx4g;
	}

	/**
	 * 获取到统计初始时间.
	 * 
	 * @return long
	 */
	public long getStartDate() {
		return startDate;
	}

	/**
	 * 获取到今日已用流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForDay() {
		// Day and month totals are separate fields, and updating one leaves the other unchanged.
		// Any daily reset must clear usedGprsForDay on its own.
		return usedGprsForDay;
	}

	/**
	 * 获取已用夜晚接收流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForNightRx() {
		// Night counters are kept apart from usedGprsForRx and usedGprsForTx, and this class does
		// not decide whether night traffic is also counted there.
		return usedGprsForNightRx;
	}

	/**
	 * 获取已用夜晚发生流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForNightTx() {
		return usedGprsForNightTx;
	}

	/**
	 * 获取已用接收流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForRx() {
		return usedGprsForRx;
	}

	/**
	 * 获取已用2g接收流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForRx2g() {
		return usedGprsForRx2g;
	}

	/**
	 * 获取已用3g接收流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForRx3g() {
		return usedGprsForRx3g;
	}

	/**
	 * 获取已用4g接收流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForRx4g() {
		return usedGprsForRx4g;
	}

	/**
	 * 获取已用发生流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForTx() {
		return usedGprsForTx;
	}

	/**
	 * 获取已用2g发生流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForTx2g() {
		return usedGprsForTx2g;
	}

	/**
	 * 获取已用3g发生流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForTx3g() {
		return usedGprsForTx3g;
	}

	/**
	 * 获取已用4g发生流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsForTx4g() {
		return usedGprsForTx4g;
	}

	/**
	 * 获取月用流量.
	 * 
	 * @return long
	 */
	public long getUsedGprsFotMonth() {
		return usedGprsFotMonth;
	}

	/**
	 * 设置统计初始时间.
	 * 
	 * @param startDate
	 *            设置统计初始时间
	 */
	public void setStartDate(long startDate) {
		// startDate holds whatever the caller passes, and this class fixes no unit or epoch.
		this.startDate = startDate;
	}

	/**
	 * 设置已用日流量.
	 * 
	 * @param usedGprsForDay
	 *            设置已用日流量
	 */
	public void setUsedGprsForDay(long usedGprsForDay) {
		this.usedGprsForDay = usedGprsForDay;
	}

	/**
	 * 设置夜晚已用接收流量.
	 * 
	 * @param usedGprsForNightRx
	 *            设置夜晚已用接收流量
	 */
	public void setUsedGprsForNightRx(long usedGprsForNightRx) {
		this.usedGprsForNightRx = usedGprsForNightRx;
	}

	/**
	 * 设置夜晚已用发生流量.
	 * 
	 * @param usedGprsForNightTx
	 *            设置夜晚已用发生流量
	 */
	public void setUsedGprsForNightTx(long usedGprsForNightTx) {
		this.usedGprsForNightTx = usedGprsForNightTx;
	}

	/**
	 * 设置已用接收流量.
	 * 
	 * @param usedGprsForRx
	 *            设置已用接收流量
	 */
	public void setUsedGprsForRx(long usedGprsForRx) {
		this.usedGprsForRx = usedGprsForRx;
	}

	/**
	 * 设置已用2g接收流量.
	 * 
	 * @param usedGprsForRx2g
	 *            设置已用2g接收流量
	 */
	public void setUsedGprsForRx2g(long usedGprsForRx2g) {
		this.usedGprsForRx2g = usedGprsForRx2g;
	}

	/**
	 * 设置已用3g接收流量.
	 * 
	 * @param usedGprsForRx3g
	 *            设置已用3g接收流量
	 */
	public void setUsedGprsForRx3g(long usedGprsForRx3g) {
		this.usedGprsForRx3g = usedGprsForRx3g;
	}

	/**
	 * 设置已用4g接收流量.
	 * 
	 * @param usedGprsForRx4g
	 *            设置已用4g接收流量
	 */
	public void setUsedGprsForRx4g(long usedGprsForRx4g) {
		this.usedGprsForRx4g = usedGprsForRx4g;
	}

	/**
	 * 设置已用发生流量.
	 * 
	 * @param usedGprsForTx
	 *            设置已用发生流量
	 */
	public void setUsedGprsForTx(long usedGprsForTx) {
		this.usedGprsForTx = usedGprsForTx;
	}

	/**
	 * 设置已用2g发生流量.
	 * 
	 * @param usedGprsForTx2g
	 *            设置已用2g发生流量
	 */
	public void setUsedGprsForTx2g(long usedGprsForTx2g) {
		this.usedGprsForTx2g = usedGprsForTx2g;
	}

	/**
	 * 设置已用3g发生流量.
	 * 
	 * @param usedGprsForTx3g
	 *            设置已用3g发生流量
	 */
	public void setUsedGprsForTx3g(long usedGprsForTx3g) {
		this.usedGprsForTx3g = usedGprsForTx3g;
	}

	/**
	 * 设置已用4g发生流量.
	 * 
	 * @param usedGprsForTx4g
	 *            设置已用4g发生流量
	 */
	public void setUsedGprsForTx4g(long usedGprsForTx4g) {
		this.usedGprsForTx4g = usedGprsForTx4g;
	}

	/**
	 * 设置已用月流量.
	 * 
	 * @param usedGprsForMonth
	 *            设置已用月流量
	 */
	public void setUsedGprsFotMonth(long usedGprsForMonth) {
		// The parameter is spelled usedGprsForMonth, but the field, getter and setter all use Fot,
		// so bean-style lookups see the property as usedGprsFotMonth.
		this.usedGprsFotMonth = usedGprsForMonth;
	}

	@Override
	public String toString() {
		// startDate is printed as a raw long, not as a formatted date.
		return "TrafficInfoEntity [startDate=" + startDate
				+ ", usedGprsForDay=" + usedGprsForDay + ", usedGprsForRx="
				+ usedGprsForRx + ", usedGprsForTx=" + usedGprsForTx
				+ ", usedGprsForRx2g=" + usedGprsForRx2g + ", usedGprsForTx2g="
				+ usedGprsForTx2g + ", usedGprsForRx3g=" + usedGprsForRx3g
				+ ", usedGprsForTx3g=" + usedGprsForTx3g + ", usedGprsForRx4g="
				+ usedGprsForRx4g + ", usedGprsForTx4g=" + usedGprsForTx4g
				+ ", usedGprsForNightTx=" + usedGprsForNightTx
				+ ", usedGprsForNightRx=" + usedGprsForNightRx
				+ ", usedGprsFotMonth=" + usedGprsFotMonth + "]";
	}

}

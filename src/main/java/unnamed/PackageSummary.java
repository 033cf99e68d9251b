package unnamed;

/**
 * 应用包信息
 */
public final class PackageSummary {

	/** 应用种类，默认为0 */
    public int kind;

    /** 应用包名 */
    public String packageName;
    
    /** 应用程序名字 */
    public String label;
    
    /** 应用程序版本信息 */
    public String versionName;

}

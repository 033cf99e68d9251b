package unnamed;

/**
 * Virus library data; VirusLibraryUpdateTask only declares a field of this type.
 */
public class EScanData
{
}

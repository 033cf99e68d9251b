/*
 * Holds a struct's member fields sorted by ascending tag. Tag lookups and updates binary-search
 * with a probe from JceField.createZero(tag), and the comparator looks only at tags.
 */
package com.torrovik.taf.jce.dynamic;

import java.util.Arrays;
import java.util.Comparator;

public class StructField extends JceField {

  private JceField[] data;

  StructField(JceField[] data, int tag) {

    super(tag);
    this.data = data;
  }

  public JceField[] get() {

    return data;
  }

  public JceField getFieldByTag(int tag) {

    int index = Arrays.binarySearch(data, JceField.createZero(tag), tagComp);
    return index >= 0 ? data[index] : null;
  }

  /**
   * Returns true when an existing member was replaced and false when a member was inserted; the
   * order holds only if the field's own tag equals tag.
   */
  public boolean setByTag(int tag, JceField field) {

    int index = Arrays.binarySearch(data, JceField.createZero(tag), tagComp);
    if (index >= 0) {
      data[index] = field;
      return true;
    }

    // A miss returns -(insertion point)-1; for example, tags 1,3,5 searched for 4 give -3, so
    // index 2 and the result is 1,3,4,5.
    index = -index - 1;

    JceField newdata[] = new JceField[data.length + 1];
    int i = 0;
    for (; i < index; i++)
      newdata[i] = data[i];

    newdata[index] = field;

    for (; i < data.length; i++)
      newdata[i + 1] = data[i];
    data = newdata;
    return false;
  }

  private static final Comparator<JceField> tagComp = new Comparator<JceField>() {

    @Override
    public int compare(JceField o1, JceField o2) {

      return o1.getTag() - o2.getTag();
    }
  };
}
